#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR file into target/aar-files/{main,test}/.
#  1. AAR classes.jar (and libs/*.jar) -> target/classes (main) / target/test-classes (test)
#     so that kotlinc, javac and surefire see them (Maven itself never puts an AAR on a class path).
#  2. aapt (Debian's, API 29 framework) -> R.java for the app package, for every library
#     package and for com.wb.base, all with the same ids, plus target/resources.ap_ for Robolectric.
set -euo pipefail
BASEDIR=$1
TARGET=$2
AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
# R packages that are not AAR packages but still need an R class with the app's ids
EXTRA_R_PACKAGES="com.wb.base com.selmevia.foundation com.share com.lxj.xpopupext"
# packages that also need ButterKnife's R2 (a copy of R under the name R2)
R2_PACKAGES="com.wb.base"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# --- 1. unpack the AARs, then their classes ---
unpack_aars() { # $1 = folder of .aar files, $2 = folder of unpacked AARs, $3 = class destination
  rm -rf "$2"; mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    # aapt (v1) rejects a format on a framework attribute inside <declare-styleable>
    # (constraintlayout 2.x: <attr format="float" name="android:alpha"/>); aapt2 ignores it.
    # aapt (v1) also rejects a layout's reference to an id that no other file declares first
    # (material 1.3/1.4: checkedButton="@id/..."): make those references declare it (@+id/).
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec \
        sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's/="@id\//="@+id\//g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # keep META-INF/*.kotlin_module (kotlinc needs them), drop manifests / module-info
      unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' -d "$3" \
        2> >(grep -v '^caution: excluded filename not matched' >&2)
    done
  done
}
unpack_aars "$TARGET/aar-files/main" "$AAR_DIR/main" "$TARGET/classes"
unpack_aars "$TARGET/aar-files/test" "$AAR_DIR/test" "$TARGET/test-classes"

# --- 2. aapt ---
RES_ARGS=(-S "$APP_RES")
[ -d "$BASEDIR/stubs/res" ] && RES_ARGS+=(-S "$BASEDIR/stubs/res")
PKGS=()
for d in "$AAR_DIR"/main/*/; do
  m="$d"AndroidManifest.xml
  if [ -f "$m" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    RES_ARGS+=(-S "${d}res")
  fi
done
for p in $EXTRA_R_PACKAGES; do PKGS+=("$p"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
rm -f "$APK"
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$MANIFEST" \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$APK"
for p in $R2_PACKAGES; do
  d="$GEN/${p//.//}"
  sed 's/^public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $APK"
