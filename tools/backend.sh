#!/bin/sh
# Compiles and runs the backend stand-in (stubs/backend) on 127.0.0.1, port $BACKEND_PORT (default 8765).
set -e
cd "$(dirname "$0")/.."
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
OUT=target/backend-classes
mkdir -p "$OUT"
javac -d "$OUT" -cp "$GSON" stubs/backend/java/backend/*.java
exec java -cp "$OUT:$GSON" -Dbackend.port="${BACKEND_PORT:-8765}" -Dbackend.data=stubs/backend/data.json backend.BackendServer
