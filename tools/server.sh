#!/bin/bash
# Starts the stand-in API server (stubs/) alone on loopback: bash tools/server.sh [port, default 8080]
set -e
cd "$(dirname "$0")/.."
bash tools/prepare.sh
mvn -q -B compile exec:java -Dexec.mainClass=com.qualelia.shoppingguide.stub.ApiStubServer -Dexec.args="${1:-8080}"
