#!/bin/bash
# Build step run by Maven (generate-sources): puts the classes of each AAR on the class path
# (target/classes), makes R with Debian's aapt from src/main/res and the AARs' resources, and
# writes Robolectric's test_config.properties. BUILD_DIR (Maven's build directory) defaults to target/.
set -e
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-$PWD/target}
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x
RES_ARGS=()
PKGS="com.dalvinia.common"
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then
        unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]  # 11: an empty jar
      fi
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=cn.velvivel.yihaofang
PROPS
