#!/bin/bash
# Starts the app: the stand-in API server and IndexActivity under Robolectric (the host), and
# prints what the screens show: bash tools/start.sh
set -e
cd "$(dirname "$0")/.."
bash tools/prepare.sh
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v -e "\[Robolectric\] WARN" -e "^Invalid ID 0x00000000"
