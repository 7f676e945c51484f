#!/bin/bash
# Starts the program: the backend stand-in on this machine, then the app under Robolectric from
# LauncherActivity through the host driver, which reads commands from standard input.
# The server's address comes from the setting dzmlive.server (default http://127.0.0.1:8090).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -Dstyle.color=never test-compile </dev/null >&2
mvn -q -B -Dstyle.color=never dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.security.manager=allow --add-opens java.base/java.io=ALL-UNNAMED ${JAVA_OPTS:-} \
  -Ddzmlive.server="${DZMLIVE_SERVER:-http://127.0.0.1:8090}" \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
  com.torvelix.live.host.HostDriver
