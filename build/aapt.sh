#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt: R.java for the app, for cn.tan.lib and for each
# unpacked library (AAR) that has resources, and the resource package Robolectric reads.
# Usage: build/aapt.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
for kind in aar test-aar; do
  for file in "$out/$kind-files"/*.aar; do
    dir="$out/$kind/$(basename "$file" .aar)"
    [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$file")
  done
done
framework=/usr/share/android-framework-res/framework-res.apk
args=(-S "$base/src/main/res" -S "$base/stubs/res")
packages=cn.tan.lib
for aar in "$out"/aar/*/; do
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages+=:$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" -A "$base/src/main/assets" \
  --extra-packages "$packages" -J "$out/generated-sources/r" -F "$out/resources.ap_"
