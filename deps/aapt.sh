#!/usr/bin/env bash
# Makes R (rainbow.wind, rainbow.wind.app, com.solnevik.widget and every AAR package) and the
# resource APK that Robolectric reads, from src/main/res and the AARs unpacked by deps/pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
res=(-S src/main/res)
pkgs=rainbow.wind.app:com.solnevik.widget
for d in deps/target/aar/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$pkgs" -F target/resources.ap_
