#!/bin/bash
# Resource step (see shared/GUIDE.md): unpacks the AARs copied to the build dir (arg 1, default target), puts their
# classes on the class path, makes R and resources.ap_, and tells Robolectric where they are.
set -e
T=$(realpath -m "${1:-target}"); S=""; P=""
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; (cd $d && unzip -qo "$a")
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo "$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${P#:} -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenrevel.tv
P
