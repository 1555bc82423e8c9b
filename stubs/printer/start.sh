#!/usr/bin/env bash
# Stand-in printer (for tests and local runs): a raw network receipt printer on 127.0.0.1:9100.
# Compiles StandInPrinter into build/ and runs it in the foreground. Each job received is stored as
# jobs/job-NNNN.bin, with each raster image in it as jobs/job-NNNN-K.pbm.
# Env: PRINTER_ADDR (default 127.0.0.1; the app's Wifi scan and print use port 9100 on its subnet),
# PRINTER_PORT (default 9100), JOBS_DIR (default stubs/printer/jobs).
set -euo pipefail
HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
BUILD="$HERE/build"

rm -rf "$BUILD/classes"
mkdir -p "$BUILD/classes"
javac --release 17 -encoding UTF-8 -d "$BUILD/classes" "$HERE"/src/stubs/printer/*.java

exec java -Dprinter.home="$HERE" -cp "$BUILD/classes" stubs.printer.StandInPrinter
