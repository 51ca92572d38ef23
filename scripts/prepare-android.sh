#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs and the PullToRefresh apklib that Maven copied
# to target/android-libs, puts their classes on the class paths, makes R with Debian's aapt and
# writes the config Robolectric reads to find the manifest and the resources.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"
libs="$target/android-libs"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-libs" "$target/generated-sources/r" "$target/aar"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$libs"/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$target/aar/$name"
  case "$name" in androidx.test.*) classes="$target/test-libs" ;; *) classes="$target/classes" ;; esac
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

for apklib in "$libs"/*.apklib; do
  [ -f "$apklib" ] || continue
  dir="$target/apklib"
  if [ ! -f "$dir/.unpacked" ] || [ "$apklib" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$apklib" -d "$dir"
    touch "$dir/.unpacked"
  fi
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/hemainew.ap_" \
  --extra-packages "$extra"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/hemainew.ap_
android_custom_package=com.velmenia.hemainew
PROPS
