/* Part of the backend stand-in (see StubServer): accounts, sessions, SMS codes and the slider captcha. */
package stub.server;

final class AccountApi {
    static void register(StubServer s) {
    }
}
