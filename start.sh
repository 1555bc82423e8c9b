#!/usr/bin/env bash
# The start: runs the app under Robolectric (its host here) from its launcher activity, against the stub
# server, driven by commands read from standard input (one per line; `bash start.sh < file` works too):
#   screen | click <idName or "text"> | type <idName> <text> | row <listIdName> <position> [childIdName]
#   | back | wait <seconds> | quit
# Builds first if needed, starts stubs/server (and stops it at the end) unless 127.0.0.1:443 is served,
# and the XMPP host (stubs/xmpp, prosody).
set -euo pipefail
cd "$(dirname "$0")"

session=target/test-classes/com/taldedex/pos/host/HostSession.class
if [ ! -f "$session" ] || [ -n "$(find src stubs/java pom.xml -newer "$session" -type f 2>/dev/null | head -1)" ]; then
  echo "building ..." >&2
  mvn -q -B -Dstyle.color=never test-compile </dev/null >&2
fi
if [ ! -f target/classpath.txt ] || [ pom.xml -nt target/classpath.txt ]; then
  mvn -q -B -Dstyle.color=never dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt </dev/null >&2
fi

server=""
stop_server() {
  if [ -n "$server" ]; then kill "$server" 2>/dev/null || true; wait "$server" 2>/dev/null || true; fi
  bash stubs/xmpp/start.sh --stop >/dev/null 2>&1 || true
}
trap stop_server EXIT
if ! (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; then
  bash stubs/server/start.sh </dev/null >target/stub-server.log 2>&1 &
  server=$!
  for _ in $(seq 1 1800); do
    grep -q "stub server ready" target/stub-server.log 2>/dev/null && break
    kill -0 "$server" 2>/dev/null || { cat target/stub-server.log >&2; echo "stub server failed to start" >&2; exit 1; }
    sleep 0.1
  done
  grep -q "stub server ready" target/stub-server.log || { echo "stub server did not start (target/stub-server.log)" >&2; exit 1; }
fi

# The XMPP host for IMService (prosody), with the account of this device (AppDriver's ANDROID_ID).
bash stubs/xmpp/start.sh 5a7c0e1f9b3d2468 </dev/null >target/xmpp.log 2>&1 || echo "XMPP host not started (target/xmpp.log)" >&2

java -Xmx3g -Djdk.net.hosts.file=stubs/hosts \
  -Djavax.net.ssl.trustStore=stubs/server/run/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit \
  -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  org.junit.runner.JUnitCore com.taldedex.pos.host.HostSession
