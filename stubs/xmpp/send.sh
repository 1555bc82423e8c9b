#!/usr/bin/env bash
# Stand-in for the app's XMPP backend (for tests and local runs): sends BODY to TO_JID through the local
# prosody (stubs/xmpp/start.sh; the same BIND_ADDR), e.g.
#   bash stubs/xmpp/send.sh imaafespos_<ANDROID_ID>@im2.vendor.example/ipos '{"alertType":"5","Massage":"menu"}'
# Classpath: $SEND_CP if set, else the project's runtime jars (mvn dependency:build-classpath, cached in run/).
set -euo pipefail
HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
CP="${SEND_CP:-}"
if [ -z "$CP" ]; then
  mkdir -p "$HERE/run"
  if [ ! -s "$HERE/run/classpath.txt" ] || [ "$HERE/../../pom.xml" -nt "$HERE/run/classpath.txt" ]; then
    out="$(cd "$HERE/../.." && mvn -q -B dependency:build-classpath -Dmdep.includeTypes=jar \
      -Dmdep.outputFile="$HERE/run/classpath.txt" -DbuildDir="$HERE/run/mvn" 2>&1)" || { echo "$out" >&2; exit 1; }
  fi
  CP="$(cat "$HERE/run/classpath.txt")"
fi
exec java -cp "$CP" -Djavax.net.ssl.trustStore="$HERE/../server/run/truststore.p12" \
  -Djavax.net.ssl.trustStorePassword=changeit "$HERE/Send.java" "$@"
