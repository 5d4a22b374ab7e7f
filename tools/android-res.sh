#!/usr/bin/env bash
# The resource step of the Maven build (maven-antrun-plugin, generate-sources):
#  1. unpacks every AAR (classes into target/classes, or target/test-classes for test-only AARs),
#  2. rewrites aapt2-era syntax in their res folders for Debian's aapt1,
#  3. builds a small framework package with the public ids of API 30-35 that API 29's framework-res.apk lacks,
#  4. merges the manifests, 5. runs aapt (R.java for the app, resources.ap_), 6. writes the library R classes,
#  7. writes test_config.properties for Robolectric.
set -euo pipefail
BASE=$1 OUT=$2 CLASSES=$3 RDIR=$4 TESTCLASSES=$5 AARS_MAIN=$6 AARS_TEST=$7 ANDROID_ALL=$8 MERGER_CP=$9 PKG=${10}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
TOOLS=$BASE/tools

rm -rf "$OUT" "$RDIR"
mkdir -p "$OUT/aars" "$RDIR" "$CLASSES" "$TESTCLASSES"

# 1. AARs, in Maven's order (the first -S wins in aapt, so the order matters).
main_list=$(tr ':' '\n' < "$AARS_MAIN" | grep -v '^$' || true)
test_list=$(tr ':' '\n' < "$AARS_TEST" | grep -v '^$' || true)
RES_ARGS=() MANIFESTS=() LIBR=()
i=0
for aar in $test_list; do
  i=$((i + 1))
  name=$(basename "$aar" .aar)
  dir=$OUT/aars/$(printf %03d $i)-$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  dest=$TESTCLASSES
  if grep -qxF "$aar" <<< "$main_list"; then dest=$CLASSES; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]
  done
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ] && [ "$dest" = "$CLASSES" ]; then MANIFESTS+=("$dir/AndroidManifest.xml"); fi
  if [ -s "$dir/R.txt" ]; then
    lib_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$lib_pkg" ] && LIBR+=("$lib_pkg=$dir/R.txt")
  fi
done

# 2. aapt2-era syntax.
perl "$TOOLS/aapt2-res-to-aapt1.pl" "$OUT"/aars/*/res

# 3. The public framework ids of API 30-35 missing from API 29, as an extra package with id 0x01.
SUP=$OUT/android-sup
mkdir -p "$SUP/res/values"
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\^\{0,1\}\([a-z]*\)\(-private\)\{0,1\}\/\([A-Za-z0-9_.]*\):.*/\1\/\3/p' \
  | sort -u > "$SUP/have.txt"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for type in attr color dimen string bool integer id drawable array; do
    javap -constants -cp "$ANDROID_ALL" "android.R\$$type" 2>/dev/null \
      | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);.*/\1 \2/p' \
      | while read -r name value; do
          grep -qxF "$type/$name" "$SUP/have.txt" && continue
          hex=$(printf '0x%08x' "$value")
          case $type in
            attr) if [ "$name" = lStar ]; then fmt=float; else fmt='reference|string|integer|boolean|color|float|dimension|fraction'; fi
                  echo "<attr name=\"$name\" format=\"$fmt\"/>" ;;
            color) echo "<color name=\"$name\">#ff000000</color>" ;;
            dimen) echo "<dimen name=\"$name\">0dp</dimen>" ;;
            string) echo "<string name=\"$name\">$name</string>" ;;
            bool) echo "<bool name=\"$name\">false</bool>" ;;
            integer) echo "<integer name=\"$name\">0</integer>" ;;
            id) echo "<item type=\"id\" name=\"$name\"/>" ;;
            drawable) echo "<drawable name=\"$name\">#00000000</drawable>" ;;
            array) echo "<array name=\"$name\"/>" ;;
          esac
          echo "<public type=\"$type\" name=\"$name\" id=\"$hex\"/>"
        done
  done
  echo '</resources>'
} > "$SUP/res/values/public.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$SUP/AndroidManifest.xml"
aapt package -f -x -M "$SUP/AndroidManifest.xml" -S "$SUP/res" -I "$FRAMEWORK" -F "$SUP/android-sup.apk" 2>&1 \
  | grep -v -e 'entry count inconsistent' -e 'Package not found' || true

# 4. Manifest merge.
libs=$(IFS=:; echo "${MANIFESTS[*]}")
java -cp "$MERGER_CP" com.android.manifmerger.Merger --main "$BASE/src/main/AndroidManifest.xml" --libs "$libs" \
  --property PACKAGE="$PKG" --property MIN_SDK_VERSION=24 --property TARGET_SDK_VERSION=34 \
  --remove-tools-declarations --out "$OUT/AndroidManifest.xml" > "$OUT/merger.log" 2>&1 \
  || { cat "$OUT/merger.log"; exit 1; }

# 5. aapt: the app's resources first, then the AARs'.
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$OUT/AndroidManifest.xml" \
  -I "$FRAMEWORK" -I "$SUP/android-sup.apk" -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package "$PKG" -J "$RDIR" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" 2>&1 \
  | grep -v -e 'entry count inconsistent' -e 'Package not found' -e 'is beyond type entryCount' -e 'is larger than entry count' -e '^warning: string .* has no default translation' || true
[ -f "$OUT/resources.ap_" ] || { echo "aapt failed"; exit 1; }

# 6. Library R classes.
perl "$TOOLS/lib-r.pl" "$OUT/R.txt" "$RDIR" "$PKG" "${LIBR[@]}"

# 7. Robolectric's test config.
mkdir -p "$OUT/test-config/com/android/tools"
{
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_merged_manifest=$OUT/AndroidManifest.xml"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
  echo "android_custom_package=$PKG"
} > "$OUT/test-config/com/android/tools/test_config.properties"
