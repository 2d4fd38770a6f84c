#!/usr/bin/env bash
# Starts the stand-in for the app's servers (see Main.kt): HTTP on 127.0.0.1:8089, the
# live-score socket.io server on 127.0.0.1:8090. Arguments go to the server:
#   [--port N] [--socket-port N] [--data DIR] [--live-every SECONDS]
# It prints the ports, then one line per OTP issued. Ctrl-C stops it.
set -euo pipefail
cd "$(dirname "$0")/../.."
main=target/test-classes/stubs/server/MainKt.class
if [ ! -f "$main" ] || [ -n "$(find stubs/server pom.xml -newer "$main" -name '*.kt' -o -newer "$main" -name pom.xml)" ]; then
  mvn -B -q test-compile
fi
if [ ! -f target/stand-in.classpath ] || [ pom.xml -nt target/stand-in.classpath ]; then
  mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/stand-in.classpath
fi
exec java -cp "target/test-classes:$(cat target/stand-in.classpath)" stubs.server.MainKt "$@"
