#!/usr/bin/env bash
# Stand-in replacement for the app's backend (for tests and local runs).
# Fetches Gson if needed, compiles the server into build/, creates a self-signed certificate for every
# host in ../hosts (run/server.p12) plus the truststore run/truststore.p12 (password "changeit") for the
# app's JVM, then runs the server in the foreground. Env: SEED, HTTPS_PORT, HTTP_PORT, UPDATE_VERSION.
set -euo pipefail
HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
HOSTS="$HERE/../hosts"
RUN="$HERE/run"
BUILD="$HERE/build"
PASS=changeit

# 1. Gson
GSON_JAR="${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}"
if [ ! -f "$GSON_JAR" ]; then
  echo "fetching gson 2.10.1 ..."
  (cd "$(mktemp -d)" && mvn -q -B dependency:get -Dartifact=com.google.code.gson:gson:2.10.1)
  GSON_JAR="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
fi

# 2. compile (fresh each start, so it always matches the sources); one folder per bind address, so that
#    starting a server for another address does not delete the classes of one that is running
CLASSES="$BUILD/classes${BIND_ADDR:+-$BIND_ADDR}"
rm -rf "$CLASSES"
mkdir -p "$CLASSES"
javac --release 17 -encoding UTF-8 -d "$CLASSES" -cp "$GSON_JAR" "$HERE"/src/stubs/server/*.java

# 3. certificate and truststore (made once; made again when the hosts file changes)
mkdir -p "$RUN"
if [ ! -f "$RUN/server.p12" ] || [ ! -f "$RUN/truststore.p12" ] || [ "$HOSTS" -nt "$RUN/server.p12" ]; then
  SAN="$(awk '!/^[[:space:]]*#/ && NF>1 { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' "$HOSTS")ip:127.0.0.1"
  rm -f "$RUN/server.p12" "$RUN/truststore.p12" "$RUN/server.crt"
  quiet() { local out; out="$("$@" 2>&1)" || { echo "$out" >&2; return 1; }; }
  quiet keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=api.orderservice.example, O=POS stub server" -ext "SAN=$SAN" \
    -storetype PKCS12 -keystore "$RUN/server.p12" -storepass "$PASS" -keypass "$PASS"
  quiet keytool -exportcert -rfc -alias stub -keystore "$RUN/server.p12" -storepass "$PASS" -file "$RUN/server.crt"
  quiet keytool -importcert -noprompt -alias stub -file "$RUN/server.crt" \
    -storetype PKCS12 -keystore "$RUN/truststore.p12" -storepass "$PASS"
  echo "certificate created: $RUN/server.crt (truststore $RUN/truststore.p12, password $PASS)"
fi

# 4. run
mkdir -p "$HERE/incoming"
exec java -Djava.awt.headless=true -Dstub.home="$HERE" -cp "$CLASSES:$GSON_JAR" stubs.server.StubServer
