#!/usr/bin/env bash
# Compiles the app's resources with every AAR's resources into one resource APK and the R classes
# of each package that code imports R from.
set -euo pipefail
cd "$(dirname "$0")"
out=target; src=../src/main
mkdir -p $out/generated-sources/r $out/test-classes/com/android/tools
args=(); pkgs=(com.elnetra.featuremain com.elnetra.featurefirst com.elnetra.base com.artifex.mupdfdemo com.artifex.sonui.editor app.resid app.resources resources res resid)
for d in ../android-libs/target/aars/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# Every AAR's assets join the app's, as the Android build merges them (PDFBox's fonts and tables).
rm -rf $out/assets; mkdir -p $out/assets
for d in ../android-libs/target/aars/*/assets/; do cp -r "$d." $out/assets/; done
[ -d $src/assets ] && cp -r $src/assets/. $out/assets/  # the app's own (a plain placeholder thumbnail)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $src/AndroidManifest.xml -S $src/res "${args[@]}" -A $out/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/$src/AndroidManifest.xml
android_custom_package=com.artifex.sonui
P
# ColorStateListItem's android:lStar is newer than the framework aapt links against: alias it to lStar
grep -rl "int ColorStateListItem_lStar" $out/generated-sources/r | xargs -r sed -i \
  's/^\(\s*public static final int \)ColorStateListItem_lStar\s*=\s*\([0-9]*\);/&\n\1ColorStateListItem_android_lStar = \2;/'
