#!/bin/bash
# Makes, once per build folder, what the app's JVM needs to reach the backend stand-in with no change to
# its URLs: a hosts file mapping every backend host the code calls to the stand-in's address, the
# stand-in's self-signed key pair, and a trust store holding its certificate. No key is committed.
# Usage: keys.sh DIR IP
set -e
dir=$1; ip=${2:-127.0.0.1}; cd "$(dirname "$0")"
hosts=$(tr '\n' ' ' < hosts.txt)
mkdir -p "$dir"
echo "$ip $hosts" > "$dir/hosts"
[ -f "$dir/trust.jks" ] && exit 0
san=$(printf 'dns:%s,' $hosts)
keytool -genkeypair -keystore "$dir/server.jks" -storepass changeit -keypass changeit -alias stub -keyalg RSA \
  -keysize 2048 -validity 3650 -dname CN=stub -ext "SAN=${san%,}" -noprompt >/dev/null 2>&1
keytool -exportcert -keystore "$dir/server.jks" -storepass changeit -alias stub -file "$dir/stub.cer" >/dev/null 2>&1
keytool -importcert -keystore "$dir/trust.jks" -storepass changeit -alias stub -file "$dir/stub.cer" -noprompt >/dev/null 2>&1
