#!/usr/bin/env bash
# Builds and runs the tests from a clean checkout: installs Debian's aapt2 when missing, resolves the
# Maven dependencies (tools/deps.py writes build/deps/pom.xml, the parent of pom.xml), then mvn test.
set -eu
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt >/dev/null
fi
python3 tools/deps.py
mvn -B test "$@"
