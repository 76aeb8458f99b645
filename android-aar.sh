#!/usr/bin/env bash
# Maven resolves AARs but puts none on a class path. This unpacks the AARs that the build copied to
# target/aar: each one's classes.jar into target/classes, and its res/ through aapt2, linked with the
# library's manifest, into the R classes and the resources .ap_ that Robolectric reads through
# com/android/tools/test_config.properties. Needs Debian's aapt (aapt2), android-framework-res and unzip.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD/target
work=$top/aar-res
manifest=$PWD/src/main/AndroidManifest.xml
rm -rf "$work"
mkdir -p "$work/gen" "$top/classes" "$top/test-classes/com/android/tools"
packages=()
overlays=()
for aar in "$top"/aar/*.aar; do
  dir=$work/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$top/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.flata"
    overlays+=(-R "$dir/res.flata")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 link -o "$top/test-classes/resources.ap_" --manifest "$manifest" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay "${overlays[@]}" \
  --java "$work/gen" --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d "$top/test-classes" $(find "$work/gen" -name R.java)
cat > "$top/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$top/test-classes/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.lorsalia.util
EOF
