#!/bin/sh
# Builds R.java for the app and each library package, and the resource APK that Robolectric reads, with Debian's aapt 1.
set -e
T=target; L=../libs/target/aar
mkdir -p $T/generated-sources/r
res=""; pkgs=""
# The app's assets and the libraries' (e.g. threetenabp's time-zone data) in one folder, as the Android build merges them.
rm -rf $T/assets; mkdir -p $T/assets
for a in ../src/main/assets $L/*/assets; do [ -d $a ] && cp -r $a/. $T/assets/; done
for d in $L/*/; do
  [ -d $d/res ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "${pkgs#:}" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(cd ..; pwd)/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tsengvn.pcs
P
