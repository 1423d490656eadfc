#!/usr/bin/env bash
# Android libraries and resources without AGP. Called by Maven (antrun, generate-sources phase) after
# maven-dependency-plugin has copied every AAR dependency to target/aar-files/<artifactId>.aar.
#  1. unzip each AAR to target/aar/<artifactId>/ and its classes.jar (+ libs/*.jar) into target/classes,
#     which puts the library classes on the compile and test class paths;
#  2. aapt2 (Debian package "aapt", API 29) compiles the res/ of every AAR and of the app, and links them
#     against Debian's framework-res.apk into target/resources.ap_; R.java for the app package (from
#     aapt2) and for every library package (its own R.txt symbols only, tools/r-from-symbols.awk) go to
#     target/generated-sources/r;
#  3. writes target/test-classes/com/android/tools/test_config.properties, through which Robolectric
#     (binary resources mode) finds the resource APK, the manifest and the package.
# Usage: android-res.sh <project basedir> <build dir>
set -euo pipefail
BASE=$1
OUT=$2
FW=/usr/share/android-framework-res/framework-res.apk
AAPT2=$(command -v aapt2 || true)
if [ -z "$AAPT2" ] || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  echo "android-res.sh: aapt2, unzip or $FW missing; run: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
CLASSES=$OUT/classes
APK=$OUT/resources.ap_
GEN=$OUT/generated-sources/r
WORK=$OUT/aapt
STAMP=$WORK/stamp

# Skip everything when no input changed since the last run.
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -d "$CLASSES/androidx" ] && \
   [ -z "$(find "$RES" "$MANIFEST" "$OUT/aar-files" "$0" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  exit 0
fi

rm -rf "$WORK" "$GEN" "$OUT/aar"
mkdir -p "$WORK/compiled" "$GEN" "$CLASSES"

overlays=()
pkgs=()
for f in "$OUT"/aar-files/*.aar; do
  a=$(basename "$f" .aar)
  d=$OUT/aar/$a
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  # every AAR's res/ is an overlay (later overrides earlier); the app comes last and overrides all
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$WORK/compiled/$a.zip"
    overlays+=(-R "$WORK/compiled/$a.zip")
  fi
  # library code reads its own <package>.R, so generate one for every AAR that has resources
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p=$d/R.txt")
  fi
done
"$AAPT2" compile --dir "$RES" -o "$WORK/compiled/app.zip"

# assets: every AAR's (e.g. threetenabp's time-zone data), then the app's
ASSETS=$OUT/assets
rm -rf "$ASSETS" && mkdir -p "$ASSETS"
for d in "$OUT"/aar/* "$BASE/src/main"; do
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ASSETS/"; fi
done

"$AAPT2" link -o "$APK" -I "$FW" --manifest "$MANIFEST" -A "$ASSETS" \
  --java "$GEN" --extra-packages com.seltevex.recruit.cognizant --output-text-symbols "$WORK/R.txt" --auto-add-overlay \
  --min-sdk-version 21 --target-sdk-version 29 \
  "${overlays[@]}" -R "$WORK/compiled/app.zip"

# R.java for the app package comes from aapt2 (all resources). For each library package, an R.java with
# only that library's symbols (its R.txt), valued from the linked table; aapt2's --extra-packages would
# write the full table into every package (~1.6 MB of source each).
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
for entry in "${pkgs[@]}"; do
  p=${entry%%=*}
  rtxt=${entry#*=}
  [ "$p" = "$APP_PKG" ] && continue
  dir=$GEN/${p//.//}
  mkdir -p "$dir"
  if [ -f "$dir/R.java" ]; then  # two AARs with one package (e.g. databinding): merge their symbol lists
    cat "$rtxt" "$dir/R.txt.in" | sort -u > "$dir/R.txt.tmp" && mv "$dir/R.txt.tmp" "$dir/R.txt.in"
  else
    cp "$rtxt" "$dir/R.txt.in"
  fi
  awk -v pkg="$p" -f "$(dirname "$0")/r-from-symbols.awk" "$WORK/R.txt" "$dir/R.txt.in" > "$dir/R.java"
done
find "$GEN" -name R.txt.in -delete

TC=$OUT/test-classes/com/android/tools
mkdir -p "$TC"
{
  echo "android_resource_apk=$APK"
  echo "android_merged_manifest=$MANIFEST"
  echo "android_merged_assets=$ASSETS"
  echo "android_custom_package=$APP_PKG"
} > "$TC/test_config.properties"
touch "$STAMP"
