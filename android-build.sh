#!/usr/bin/env bash
# AAR classes onto the class path, resources compiled by Debian's aapt2.
# Usage: android-build.sh <basedir> <app package>   (run by Maven in generate-sources)
set -euo pipefail
B=$1 PKG=$2 T=$1/target A=$1/target/android G=$1/target/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$A" "$G" && mkdir -p "$G" "$A/flat" "$T/classes" "$T/test-classes/com/android/tools"

# 1. the two libraries built on the old support library are rewritten to androidx (jetifier), then
#    unzip each AAR copied by maven-dependency-plugin to target/aar/<artifactId>/, then its classes.jar (and libs/*.jar)
for f in "$T"/aar/com.daimajia.swipelayout.library.aar "$T"/aar/com.sothree.slidinguppanel.library.aar; do
  java -cp "$T/jetifier/*" "$B/tools/Jetify.java" "$f"
done
#    into target/classes (test-only AARs, from target/aar-test, into target/test-classes)
for f in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}; rm -rf "$d" && unzip -qo "$f" -d "$d"
  case $f in "$T"/aar-test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
done

# 2. --stable-ids from the hand-written R classes, so aapt2 gives the app's resources exactly those ids.
#    R field names have '.' turned into '_': map them back using the names defined in the app's values files.
cat "$B"/src/main/res/values*/*.xml 2>/dev/null | grep -o 'name="[^"]*[.][^"]*"' | sed 's/name="\(.*\)"/\1/' > "$A/dotted.txt" || true
awk -v pkg="$PKG" -v dotted="$A/dotted.txt" 'FILENAME == dotted { d = $0; gsub(/[.]/, "_", d); dot[d] = $0; next }
     / class [a-z]+ *\{/ { t = $0; sub(/.* class /, "", t); sub(/[ {].*/, "", t); next }
     t != "styleable" && / int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+/ {
       n = $0; sub(/.* int /, "", n); v = n; sub(/ *=.*/, "", n); sub(/.*= */, "", v); sub(/;.*/, "", v)
       if (n in dot) n = dot[n]
       printf "%s:%s/%s = %s\n", pkg, t, n, v }' \
  "$A/dotted.txt" "$B/src/main/java/${PKG//.//}/R.java" "$B/src/main/java/com/moengage/inbox/ui/R.java" | sort -u > "$A/stable-ids.txt"

# 3. aapt2: compile each AAR's res and the app's res, link them as overlays (app last = wins)
OV=() PKGS=()
for d in "$T"/aar/*/; do
  if [ -d "${d}res" ]; then aapt2 compile --dir "${d}res" -o "$A/flat/$(basename "$d").zip"; OV+=(-R "$A/flat/$(basename "$d").zip"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
done
aapt2 compile --dir "$B/src/main/res" -o "$A/flat/app.zip"
LIBS=$(printf '%s\n' "${PKGS[@]}" | sort -u) BASE=${PKGS[0]}
aapt2 link -o "$A/resources.ap_" -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" --auto-add-overlay -A "$B/src/main/assets" \
  "${OV[@]}" -R "$A/flat/app.zip" --stable-ids "$A/stable-ids.txt" --java "$G" --custom-package "$BASE"
# aapt2's R.java (all resources) becomes $BASE.R; every other library package gets an R whose nested classes
# extend it (static fields resolve through the superclass). The app's own R classes are the hand-written ones.
R0=$G/${BASE//.//}/R.java
sed -i -e '/^ *\/\*\*/,/\*\//d' -e 's/public static final class/public static class/' "$R0"
TYPES=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$R0")
for p in $LIBS; do
  [ "$p" = "$BASE" ] && continue
  mkdir -p "$G/${p//.//}"
  { echo "package $p; public final class R {"; for t in $TYPES; do echo "  public static class $t extends $BASE.R.$t {}"; done
    echo "}"; } > "$G/${p//.//}/R.java"
done

# 4. Robolectric binary resources
mkdir -p "$B/src/main/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
PROPS
