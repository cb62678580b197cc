#!/usr/bin/env bash
# The start: builds the app and runs it under Robolectric (the host) with the backend replacement in the same
# JVM. The user's actions are read one per line from standard input; the screen is printed after each one.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dmzd.printer.out="${MZD_PRINTER_OUT:-target/printer.txt}" \
  ${MZD_SCAN_IMAGE:+-Dmzd.scan.image="$MZD_SCAN_IMAGE"} ${MZD_GALLERY_DIR:+-Dmzd.gallery.dir="$MZD_GALLERY_DIR"} \
  ${MZD_PERMISSIONS:+-Dmzd.permissions="$MZD_PERMISSIONS"} \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" stub.host.Start
