/* Part of the backend stand-in (see StubServer): each user's address book, with at most one default address. */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AddressApi {
    /** One address, as AddressListBean and OneAddressBean read it; status 1 is the default. */
    static final class Address {
        String addressId, name, contactPhone, region, detailAddress;
        int status;
    }

    /** Address books by userId. */
    static final Map<String, List<Address>> BOOKS = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        s.route("/api/shop/getAddressList", req -> {
            Store.User u = req.user();
            synchronized (s.store) {
                return StubServer.ok(new ArrayList<>(book(u)));
            }
        });
        s.route("/api/shop/getAddress", req -> {
            Store.User u = req.user();
            synchronized (s.store) {
                for (Address a : book(u)) {
                    if (a.status == 1) {
                        return StubServer.ok(a);
                    }
                }
            }
            Address none = new Address();
            none.addressId = "";
            return StubServer.ok(none);
        });
        s.route("/api/shop/saveOrUpdateAddress", req -> {
            Store.User u = req.user();
            String name = req.need("name", "请输入收货人姓名");
            String phone = req.need("contactPhone", "请输入联系电话");
            String region = req.need("region", "请输入所在地区");
            String detail = req.need("detailAddress", "请输入详细地址");
            String id = req.param("addressId");
            synchronized (s.store) {
                List<Address> book = book(u);
                Address a;
                if (id != null && !id.isEmpty()) {
                    a = find(book, id);
                } else {
                    a = new Address();
                    a.addressId = s.store.nextId();
                    book.add(a);
                }
                a.name = name;
                a.contactPhone = phone;
                a.region = region;
                a.detailAddress = detail;
                a.status = "1".equals(req.param("status")) ? 1 : 0;
                if (a.status == 1) {
                    for (Address other : book) {
                        if (other != a) {
                            other.status = 0;
                        }
                    }
                }
            }
            return StubServer.message("200", "保存成功");
        });
        s.route("/api/shop/delAddress", req -> {
            Store.User u = req.user();
            synchronized (s.store) {
                List<Address> book = book(u);
                book.remove(find(book, req.need("addressId", "缺少地址")));
            }
            return StubServer.message("200", "删除成功");
        });
    }

    /**
     * Address books live only in the in-memory BOOKS map, so every book is lost when the server
     * process stops, where the real backend keeps them.
     */
    static List<Address> book(Store.User u) {
        return BOOKS.computeIfAbsent(u.userId, k -> new ArrayList<>());
    }

    private static Address find(List<Address> book, String id) {
        for (Address a : book) {
            if (a.addressId.equals(id)) {
                return a;
            }
        }
        throw new StubServer.Fail("500", "地址不存在");
    }
}
