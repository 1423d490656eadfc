#!/usr/bin/env bash
# Copies src/main/java to target/app-src, less the files named in leave-out.txt (one path a line,
# from the project's root; # starts a comment). Maven compiles target/app-src and stubs/.
# Usage: app-sources.sh <project basedir> <build dir>
set -euo pipefail
BASE=$1
OUT=$2
rm -rf "$OUT/app-src"
mkdir -p "$OUT"
cp -rp "$BASE/src/main/java" "$OUT/app-src"
if [ -f "$BASE/leave-out.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/leave-out.txt" | while read -r p; do
    [ -n "$p" ] && rm -f "$OUT/app-src/${p#src/main/java/}"
  done
fi
exit 0
