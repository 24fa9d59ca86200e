#!/usr/bin/env bash
# The start: runs the stand-in server and launches MainActivity under Robolectric (stubs/host/Start.kt),
# prints what the screen shows and writes build/start.png.
set -eu
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt >/dev/null
fi
python3 tools/deps.py
mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false "$@"
