#!/usr/bin/env bash
# Copies src/main/java into target/src less each file or folder that sources-out.txt lists
# (kotlinc has no excludes). Text after '#' on a line is the reason it is out. The stand-ins that
# call into the app (stubs/src/app/java) are compiled with it, copied last.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/src && mkdir -p target/src && cp -r ../src/main/java/. target/src/
sed -e 's/#.*//' -e 's/[[:space:]]*$//' sources-out.txt | grep -v '^$' | while IFS= read -r p; do
  [ -e "target/src/$p" ] || { echo "sources-out.txt: no such source: $p" >&2; exit 1; }
  rm -rf "target/src/$p"
done
# after the removals: a stand-in may take the place of a first-commit file that stays out
cp -r ../stubs/src/app/java/. target/src/
