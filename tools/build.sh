#!/bin/bash
# Builds the app and runs every test: bash tools/build.sh [more Maven arguments]
set -e
cd "$(dirname "$0")/.."
bash tools/prepare.sh
mvn -B test "$@"
