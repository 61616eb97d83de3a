#!/usr/bin/env bash
# Android "AGP-lite" step, run by Maven in generate-sources (see pom.xml).
#  1. unpack every AAR copied by maven-dependency-plugin (target/aar-files/*.aar) to target/aars/<name>/
#  2. unzip each AAR's classes.jar (and libs/*.jar) into target/classes  -> on every compile/test class path
#  3. aapt: src/main/res + each AAR's res/  ->  target/generated-sources/aapt/<app pkg>/R.java, target/aapt-symbols/R.txt
#     and target/app-resources.ap_ (binary manifest, resources.arsc, compiled res/, assets/), which Robolectric
#     loads through com/android/tools/test_config.properties
#  4. one R.java per library package (from each AAR's R.txt, with the ids aapt assigned in step 3)
# usage: android-res.sh <project.basedir> <project.build.directory> <project.build.outputDirectory>
set -euo pipefail
BASE=$1
OUT=$2
CLASSES=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "ERROR: aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "ERROR: unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "ERROR: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# 1 + 2
mkdir -p "$OUT/aars" "$CLASSES"
shopt -s nullglob
for aar in "$OUT"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$OUT/aars/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" "$CLASSES/.aar-classes/$name"
    unzip -qo "$aar" -d "$dir"
    # aapt (v1) compatibility fixes for AAR values produced by aapt2-era toolchains:
    #  - <id name="x"/>                        -> <item type="id" name="x"/>   (aapt: "Found tag id where item is expected")
    #  - <attr format="f" name="android:x"/>   -> <attr name="android:x"/>     (aapt: "Attribute android:x has already been defined")
    #  - <dimen name="x">30%</dimen>           -> <item name="x" type="dimen" format="fraction">30%</item>  (aapt: "Fraction types not allowed")
    #  - <attr name="android:lStar"/>          -> removed (androidx.core >= 1.7; API-31 attr: "In <declare-styleable>
    #                                             ColorStateListItem, unable to find attribute android:lStar"); step 4 maps
    #                                             R.styleable.X_android_lStar to the index of the app-namespace X_lStar
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>##g'
      #  - <macro name="m">value</macro> (aapt2-only, material >= 1.9): inline every @macro/m, drop the definitions
      if grep -rqs '<macro name=' "$dir/res"; then
        macros="$dir/.macros.sed"
        grep -rhos '<macro name="[^"]*">[^<]*</macro>' "$dir/res" \
          | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#\1\t\2#' \
          | awk -F'\t' '{ v = $2; gsub(/[\\&|]/, "\\\\&", v); print "s|@macro/" $1 "([^a-zA-Z0-9_]\\|$)|" v "\\1|g" }' > "$macros"
        grep -rlZ '<macro name=' "$dir/res" | xargs -0 -r sed -i -e '/<macro name=/d'
        grep -rlZ '@macro/' "$dir/res" | xargs -0 -r sed -i -E -f "$macros" -f "$macros"
      fi
      #  - forward references "@id/x" before android:id="@+id/x" in the same file -> "@+id/x"
      #    (aapt: "No resource found that matches the given name (at ... with value '@id/x')")
      find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.unpacked"
  fi
  if [ ! -f "$CLASSES/.aar-classes/$name" ]; then   # (again after a removal of target/classes only)
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$CLASSES"
    done
    mkdir -p "$CLASSES/.aar-classes" && touch "$CLASSES/.aar-classes/$name"
  fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# 3. aapt: app R.java (all symbols, final constants) + R.txt + resource APK
RES_ARGS=()
for dir in "$OUT"/aars/*; do
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
done
GEN="$OUT/generated-sources/aapt"
SYMBOLS="$OUT/aapt-symbols"
rm -rf "$GEN" "$SYMBOLS"
mkdir -p "$GEN" "$SYMBOLS"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

# Library packages that need an R class: those whose AAR has a non-empty R.txt
declare -A LIB_RTXT
for dir in "$OUT"/aars/*; do
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && LIB_RTXT[$pkg]="${LIB_RTXT[$pkg]:-} $dir/R.txt"
  fi
done

# --max-res-version 29: ignore res dirs qualified -v30 and up (e.g. material's values-v31 uses
#   @android:color/system_neutral1_1000): they can't be linked against the API-29 framework-res.apk
AAPT_CMD=("$AAPT" package -f -m --auto-add-overlay --max-res-version 29 \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -J "$GEN" \
  --output-text-symbols "$SYMBOLS" \
  -F "$OUT/app-resources.ap_")
[ -n "${ANDROID_RES_VERBOSE:-}" ] && echo "${AAPT_CMD[*]}"
# (drop aapt's chatter: "max res 29, skipping values-v31", libpng iCCP warnings)
if ! "${AAPT_CMD[@]}" 2> >(grep -v -e 'libpng warning: iCCP' -e '^max res ' >&2 || true); then
  echo "ERROR: aapt failed; command was:" >&2; echo "${AAPT_CMD[*]}" >&2; exit 1
fi

# 4. one R class per library package, holding only the symbols listed in that AAR's R.txt, with the
#    ids aapt assigned above (what AGP does; much smaller than aapt --extra-packages, which copies the
#    whole app R into every library package).
for pkg in "${!LIB_RTXT[@]}"; do
  out="$GEN/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -v verbose="${ANDROID_RES_VERBOSE:-}" '
    FNR == NR {                                   # app R.txt: "int <type> <name> <value>" / "int[] styleable <name> { ... }"
      v = $0; if ($1 == "int[]") sub(/^[^{]*/, "", v); else v = $4
      val[$2 " " $3] = v; next }
    {                                             # library R.txt lines
      key = $2 " " $3
      # android:lStar was dropped from the styleables (see step 1): point X_android_lStar at X_lStar
      if (!(key in val) && $3 ~ /_android_lStar$/) { alt = $2 " " $3; sub(/_android_lStar$/, "_lStar", alt); if (alt in val) val[key] = val[alt] }
      if (!(key in val)) { missing++; next }
      if (key in done) next; done[key] = 1
      if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[key] ";\n" }
    END {
      print "/* generated by build/android-res.sh from the AAR R.txt files; ids from aapt */"
      print "package " pkg ";"
      print "public final class R {"
      print "  private R() {}"
      for (i = 1; i <= n; i++) { t = order[i]; print "  public static final class " t " {"; print "    private " t "() {}"; printf "%s", body[t]; print "  }" }
      print "}"
      if (missing && verbose) print "android-res.sh: " pkg ": " missing " symbols of its R.txt are not in the app (skipped)" > "/dev/stderr" }
  ' "$SYMBOLS/R.txt" ${LIB_RTXT[$pkg]} > "$out"
done
[ -n "${ANDROID_RES_VERBOSE:-}" ] && echo "android-res.sh: app R + ${#LIB_RTXT[@]} library R classes in $GEN; resource APK $OUT/app-resources.ap_"
exit 0
