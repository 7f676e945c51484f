#!/bin/bash
# Android part of the Maven build (called by the pom at generate-sources):
# unpacks each AAR (classes onto the class path, res/ for aapt), runs Debian's aapt to link the
# resources and write R for the app and every library package, writes BuildConfig, and tells
# Robolectric where the linked resources are.
set -euo pipefail
base=$1; target=$2; framework=$3
gen=$target/generated-sources/android
work=$target/aar/unpacked
mkdir -p "$gen" "$work" "$target/classes" "$target/test-classes/com/android/tools"

unpack() { # aar, class output folder
  local name; name=$(basename "$1" .aar)
  local dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; (cd "$dir" && unzip -qqo "$1")
  fi
  [ -f "$dir/classes.jar" ] && (cd "$2" && unzip -qqo "$dir/classes.jar" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ])
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && unzip -qqo "$j" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]); done
  return 0
}

res_args=(); packages=()
for aar in "$target"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$target/classes"
  dir=$work/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$target/aar/main/$(basename "$aar")" ] && continue
  unpack "$aar" "$target/test-classes"
done

# Packages of the maker's own library and the adapter library, whose R the stand-ins name.
packages+=(com.ljlib.core com.lj.open com.chad.library)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$gen/com/dordedor/dzmlive"
cat > "$gen/com/dordedor/dzmlive/BuildConfig.java" <<JAVA
package com.dordedor.dzmlive;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.dordedor.dzmlive";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
JAVA

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.dordedor.dzmlive
PROPS
