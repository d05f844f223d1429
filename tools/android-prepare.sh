#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources).
#
# In (environment):
#   BASEDIR           project dir: src/main/AndroidManifest.xml, src/main/res, src/main/assets
#   BUILD_DIR         target/
#   MAIN_AARS         file with the ':'-separated paths of the compile-scope AARs
#   TEST_AARS         file with the ':'-separated paths of the test/runtime-only AARs
#   CLASSES_DIR       target/classes       (gets classes.jar + libs/*.jar of MAIN_AARS)
#   TEST_CLASSES_DIR  target/test-classes  (gets classes.jar + libs/*.jar of TEST_AARS)
#   R_DIR             generated R.java: the app's (aapt2 --java) + one stub per AAR package that has
#                     resources (non-empty R.txt), subclassing the app's R classes
#   FRAMEWORK_RES     framework-res.apk to link against (aapt2 -I)
#   AAR_RES_EXCLUDE   optional: extended regex; AARs whose path matches give their classes and
#                     R package but not their res/ (e.g. /com/android/support/ when an old
#                     support-library AAR must sit beside AndroidX: same resource names,
#                     incompatible attr formats)
# Out:
#   BUILD_DIR/aar/<file name>/   unpacked AARs
#   BUILD_DIR/android/resources.ap_   resource APK (Robolectric: android_resource_apk)
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${MAIN_AARS:?}" "${TEST_AARS:?}" "${CLASSES_DIR:?}" \
  "${TEST_CLASSES_DIR:?}" "${R_DIR:?}" "${FRAMEWORK_RES:?}"

manifest=$BASEDIR/src/main/AndroidManifest.xml
aar_root=$BUILD_DIR/aar
out_dir=$BUILD_DIR/android
mkdir -p "$aar_root" "$out_dir" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

# extract ZIP (arg 1) into dir (arg 2): unzip if there, else the JDK's jar tool
unzip_to() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

pkg_of() {  # package attribute of an AndroidManifest.xml
  sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1
}

# Make AAR resources acceptable to Debian's aapt2 2.19, older than the AARs (macros, -vNN), and to aapt v1:
#  - <attr format="float" name="android:alpha"/> inside a declare-styleable (constraintlayout 2.x):
#    "Attribute "android:alpha" has already been defined"  -> drop the format
#  - <id name="x"/> (lifecycle 2.3+, savedstate 1.1+): "Found tag id where item is expected"
#    -> <item type="id" name="x"/>
#  - <dimen name="x">30%</dimen> (material 1.6+): "Fraction types not allowed"
#    -> <item name="x" type="dimen" format="fraction">30%</item>
#  - @id/x used above the @+id/x that defines it in the same layout (material 1.4+):
#    "No resource found that matches the given name" -> declare every @+id of the AAR
#    in res/values/aapt1-ids.xml
#  - <macro name="m">value</macro> (material 1.7+: aapt2 of Android 12+): "Found tag macro
#    where item is expected" -> every @macro/m in the AAR's XML replaced by its value
#  - res/*-vNN/ for an API level NN above the framework's (material 1.6+: values-v31 uses
#    @android:color/system_neutral1_1000): removed; such devices get the unqualified resources
expand_macros() {
  local res=$1 script files
  grep -rqs '<macro ' "$res" --include='*.xml' || return 0
  script=$(mktemp)
  # one sed expression per macro: @macro/NAME followed by a non-name char -> VALUE
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" --include='*.xml' |
    sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' |
    while IFS=$'\t' read -r name value; do
      value=$(printf '%s' "$value" | sed -e 's/[\\&#]/\\&/g')
      printf 's#@macro/%s([^A-Za-z0-9_.]|$)#%s\\1#g\n' "$name" "$value"
    done > "$script"
  files=$(grep -rlE '<macro |@macro/' "$res" --include='*.xml' || true)
  # macros may refer to macros: apply the script a few times
  for _ in 1 2 3; do
    # shellcheck disable=SC2086
    [ -n "$files" ] && sed -i -E -f "$script" $files
  done
  # shellcheck disable=SC2086
  [ -n "$files" ] && sed -i -E '/<macro name="[^"]+">[^<]*<\/macro>/d' $files
  rm -f "$script"
}

sanitize_res() {
  local values ids qdir api
  [ -d "$1/res" ] || return 0
  for qdir in "$1"/res/*-v[0-9]*; do
    [ -d "$qdir" ] || continue
    api=$(basename "$qdir" | sed -E 's/.*-v([0-9]+)$/\1/')
    if [[ "$api" =~ ^[0-9]+$ ]] && [ "$api" -gt "$framework_api" ]; then rm -rf "$qdir"; fi
  done
  expand_macros "$1/res"
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1/res" --include='*.xml' | cut -d/ -f2 | sort -u || true)
  if [ -n "$ids" ]; then
    local declared
    declared=$(grep -rhoE 'type="id" name="[^"]+"|<id name="[^"]+"|name="[^"]+" type="id"' "$1/res" \
               --include='*.xml' | sed -E 's/.*name="([^"]+)".*/\1/' | sort -u || true)
    ids=$(comm -23 <(printf '%s\n' "$ids") <(printf '%s\n' "$declared"))
    if [ -n "$ids" ]; then
      mkdir -p "$1/res/values"
      { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        printf '    <item type="id" name="%s"/>\n' $ids
        echo '</resources>'; } > "$1/res/values/aapt1-ids.xml"
    fi
  fi
  for values in "$1"/res/values*/*.xml; do
    [ -f "$values" ] || continue
    sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([-+0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      "$values"
  done
}

framework_api=$(aapt dump badging "$FRAMEWORK_RES" | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
framework_api=${framework_api:-29}

aar_dirs=()
declare -A no_res=()
# unpack one list of AARs; their classes go to $2
unpack_list() {
  local list_file=$1 classes_dir=$2 aar name dir jar stamp
  [ -s "$list_file" ] || return 0
  IFS=: read -r -a aars < "$list_file" || true   # the file has no final newline
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$aar_root/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"
      unzip_to "$aar" "$dir"
      sanitize_res "$dir"
      touch "$dir/.unpacked"
    fi
    # classes: extracted once per AAR version (a stamp in the classes dir, gone with it)
    stamp=$classes_dir/META-INF/aar-classes/$name
    if [ ! -f "$stamp" ] || [ "$dir/.unpacked" -nt "$stamp" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip_to "$jar" "$classes_dir"; fi
      done
      mkdir -p "$(dirname "$stamp")" && touch "$stamp"
    fi
    aar_dirs+=("$dir")
    if [ -n "${AAR_RES_EXCLUDE:-}" ] && [[ "$aar" =~ $AAR_RES_EXCLUDE ]]; then
      no_res["$dir"]=1
    fi
  done
}
unpack_list "$MAIN_AARS" "$CLASSES_DIR"
unpack_list "$TEST_AARS" "$TEST_CLASSES_DIR"
rm -f "$CLASSES_DIR/META-INF/MANIFEST.MF" "$TEST_CLASSES_DIR/META-INF/MANIFEST.MF"

# aapt2: each res dir is compiled once (cached beside its unpacked AAR), then linked with overlay
# semantics, the last -R winning: the AARs in reverse Maven order, the app's resources last (so the
# app wins, then the earlier AAR). src/main/stable-ids.txt pins ids that the code gives as numbers.
app_pkg=${R_PACKAGE:-$(pkg_of "$manifest")}
res_dirs=() asset_args=() pkgs=()
for dir in "${aar_dirs[@]}"; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ -z "${no_res[$dir]:-}" ]; then
    res_dirs+=("$dir")
  fi
  if [ -d "$dir/assets" ]; then asset_args+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ] || { [ ! -e "$dir/R.txt" ] && [ -d "$dir/res" ]; }; then
    pkg=$(pkg_of "$dir/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
  fi
done
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets" "${asset_args[@]}")
link_args=()
for ((k=${#res_dirs[@]}-1; k>=0; k--)); do
  dir=${res_dirs[k]}
  if [ ! -f "$dir/res.flata" ] || [ "$dir/.unpacked" -nt "$dir/res.flata" ]; then
    aapt2 compile --legacy --dir "$dir/res" -o "$dir/res.flata"
  fi
  link_args+=(-R "$dir/res.flata")
done
if [ -d "$BASEDIR/src/main/res" ]; then
  rm -f "$out_dir/app-res.flata"
  aapt2 compile --dir "$BASEDIR/src/main/res" -o "$out_dir/app-res.flata"
  link_args+=(-R "$out_dir/app-res.flata")
fi
[ -f "$BASEDIR/src/main/stable-ids.txt" ] && link_args+=(--stable-ids "$BASEDIR/src/main/stable-ids.txt")
rm -rf "$R_DIR"
mkdir -p "$R_DIR"
rm -f "$out_dir/resources.ap_"
echo "aapt2: ${#res_dirs[@]} AAR res dirs; R: $app_pkg + ${#pkgs[@]} library packages"
aapt2 link --auto-add-overlay --no-version-vectors --warn-manifest-validation \
  --manifest "$manifest" \
  --custom-package "$app_pkg" \
  -I "$FRAMEWORK_RES" \
  "${link_args[@]}" \
  "${asset_args[@]}" \
  --java "$R_DIR" \
  -o "$out_dir/resources.ap_"

# R of the library packages. aapt --extra-packages would write a full copy of the app's R
# (all ids) per package: ~2.5 MB of source each. Instead each library R.<type> subclasses the
# app's R.<type>: static fields are inherited, and the JVM resolves a library's
# getstatic androidx/appcompat/R$attr.x through the superclass.
app_r=$R_DIR/${app_pkg//.//}/R.java
sed -i -E 's/^(  public static) final (class [A-Za-z_]+ \{)/\1 \2/' "$app_r"
# R.ViewId: the app's code names ids under R.ViewId too; the same values as R.id
sed -i -E 's/^(  public static class id \{)/  public static final class ViewId extends id {}\n\1/' "$app_r"
types=$(sed -n -E 's/^  public static class ([A-Za-z_]+) \{.*/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  f=$R_DIR/${pkg//.//}/R.java
  mkdir -p "$(dirname "$f")"
  {
    echo "package $pkg;"
    echo ""
    echo "/** Generated by tools/android-prepare.sh: the resources of $app_pkg.R. */"
    echo "public final class R {"
    echo "    private R() {}"
    for t in $types; do
      echo "    public static final class $t extends $app_pkg.R.$t {}"
    done
    echo "}"
  } > "$f"
done
