#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: copies what the build compiles into target/src-main,
# so that kotlinc and javac see the same set: src/main/java less the first-commit files listed in
# excluded-sources.txt (README: "Left out of the build"), plus the library stand-ins in stubs/
# (stubs/server, the backend stand-in, is compiled with the tests).
set -euo pipefail
BASEDIR=$1
OUT=$2/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASEDIR/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | { grep -vxF -f <(grep -v '^#' "$BASEDIR/excluded-sources.txt"; echo '#') || true; } \
  | xargs -r cp --parents -t "$OUT"
cd "$BASEDIR/stubs"
find . -path ./server -prune -o -path ./res -prune -o -type f \( -name '*.java' -o -name '*.kt' \) -print \
  | sed 's|^\./||' | xargs -r cp --parents -t "$OUT"
echo "sources: $(find "$OUT" -type f | wc -l) files in $OUT"
