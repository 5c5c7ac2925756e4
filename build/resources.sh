#!/bin/bash
# Unpacks the aar and apklib dependencies that Maven copied to target/aar, puts their classes on
# the compile path, runs aapt once for the app and every library package (R and the resource apk),
# and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/unpacked $T/pulltorefresh $T/generated-sources/r
mkdir -p $T/unpacked $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=()
PKGS=()
for f in $T/aar/*.aar $T/aar/*.apklib; do
    d=$T/unpacked/$(basename "$f")
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'
    done
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
done
# PullToRefresh ships as source: compile it, less the classes that use the removed FloatMath.
P=$(ls -d $T/unpacked/*.apklib)
mkdir -p $T/pulltorefresh
cp -r "$P/src" $T/pulltorefresh/src
rm -rf $T/pulltorefresh/src/com/handmark/pulltorefresh/library/extras \
       $T/pulltorefresh/src/com/handmark/pulltorefresh/library/PullToRefreshWebView.java
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.gartanor.b2bshop
CONF
rm -rf $T/aar
