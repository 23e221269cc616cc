#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Turns the AARs that Maven resolved
# (listed by dependency:build-classpath) into something javac/surefire/Robolectric can use:
#   1. unzip every AAR into target/aar/{main,test}/NN-name/
#   2. unzip each AAR's classes.jar and libs/*.jar into target/classes (main scope)
#      or target/test-classes (test-only AARs, e.g. androidx.test:monitor from Robolectric)
#   3. run aapt over the app's res/ plus every AAR's res/: R.java for the app package and
#      every AAR package (--extra-packages) into target/generated-sources/r, and a binary
#      resource APK target/android/resources.ap_ for Robolectric's binary resource mode
#   4. write target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
TARGET=$2           # ${project.build.directory}
AAPT=$3             # aapt (Debian package aapt)
FRAMEWORK=$4        # /usr/share/android-framework-res/framework-res.apk
MANIFEST=${5:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${6:-$BASEDIR/src/main/res}
APP_ASSETS=${7:-$BASEDIR/src/main/assets}

command -v "$AAPT" >/dev/null || { echo "android-aar.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-aar.sh: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "android-aar.sh: no manifest at $MANIFEST" >&2; exit 1; }

AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
rm -rf "$AAR_DIR" "$GEN" "$OUT"
mkdir -p "$AAR_DIR/main" "$AAR_DIR/test" "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes"

# lists written by dependency:build-classpath (path-separator ':'); may be empty
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(read_list "$AAR_DIR/../aar-main.list")
mapfile -t ALL_AARS  < <(read_list "$AAR_DIR/../aar-test.list")

is_main() { local a; for a in "${MAIN_AARS[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }

RES_ARGS=()
ASSET_ARGS=()
PKGS=()
unpack() {   # $1 = aar file, $2 = main|test, $3 = index
  local aar=$1 scope=$2 n=$3 dir classes
  dir=$AAR_DIR/$scope/$(printf '%02d' "$n")-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ "$scope" = main ]; then classes=$TARGET/classes; else classes=$TARGET/test-classes; fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
  done
  if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    local pkg
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
  if [ "$scope" = main ] && [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    ASSET_ARGS+=(-A "$dir/assets")
  fi
  return 0
}

i=0
for a in "${MAIN_AARS[@]}"; do i=$((i+1)); unpack "$a" main $i; done
for a in "${ALL_AARS[@]}"; do is_main "$a" || { i=$((i+1)); unpack "$a" test $i; }; done

APP_RES_ARGS=()
[ -d "$APP_RES" ] && APP_RES_ARGS=(-S "$APP_RES")
APP_ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && APP_ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi

cp "$MANIFEST" "$OUT/AndroidManifest.xml"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" \
  "${APP_RES_ARGS[@]}" "${RES_ARGS[@]}" "${APP_ASSET_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" "${EXTRA[@]}" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$OUT/AndroidManifest.xml" | head -1)
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-aar.sh: ${#MAIN_AARS[@]} main AARs, $((${#ALL_AARS[@]} - ${#MAIN_AARS[@]})) test-only AARs, R for $APP_PKG + ${#PKGS[@]} packages"
