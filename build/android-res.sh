#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars: classes into
#     target/classes (test AARs into target/test-classes), resources into target/aar-res;
#  2. makes res/values/public.xml in target/ from the two first-commit R.java files, so that every
#     resource the app defines keeps the id those files give it;
#  3. runs Debian's aapt (aapt1) over the app's and the libraries' resources: target/resources.ap_
#     and the libraries' R classes (target/generated-sources/aapt);
#  4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${ANDROID_BUILD_DIR:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes $T/aar $T/aar-res
T=$(cd "$T" && pwd)

unpack() { # $1 = aar file, $2 = classes dir
  local name; name=$(basename "$1" .aar)
  if [ ! -d "$T/aar/$name" ]; then
    mkdir -p "$T/aar/$name" && unzip -q -o "$1" -d "$T/aar/$name"
  fi
  [ -f "$T/aar/$name/classes.jar" ] && unzip -q -o "$T/aar/$name/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  for lib in "$T/aar/$name"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
  return 0
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

# Library resources, made readable for aapt1: folders for API levels past the framework-res.apk
# it compiles against are dropped, <id name=".."/> tags become items, @id references @+id, and
# android:lStar (API 31) is left out.
RES_ARGS=(); PKGS=()
for aar in $T/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in support-*) continue ;; esac     # support-library classes only (calendar view)
  src=$T/aar/$name
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$src/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != androidx.drawerlayout ] && PKGS+=("$pkg")
  [ -d "$src/res" ] && [ -n "$(ls -A "$src/res")" ] || continue
  dst=$T/aar-res/$name
  if [ ! -d "$dst" ]; then
    mkdir -p "$dst"
    for d in "$src"/res/*; do
      b=$(basename "$d")
      if [[ "$b" =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -gt 29 ]; then continue; fi
      cp -r "$d" "$dst/"
    done
    find "$dst" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#"@id/#"@+id/#g' \
      -e '/<attr name="android:lStar"/d' -e 's/android:lStar="[^"]*"//g' {} +
  fi
  RES_ARGS+=(-S "$dst")
done

# public.xml: ids from com/taldedex/pos/R.java and androidx/drawerlayout/R.java for the resources
# that exist (app resources, and the drawerlayout attributes and dimen its R.java names).
GEN=$T/generated-res/values
mkdir -p $GEN
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for rfile in src/main/java/com/taldedex/pos/R.java src/main/java/androidx/drawerlayout/R.java; do
    awk '/static final class [a-z]+ \{/ {t=$5} /public static int [A-Za-z0-9_]+ = (0x[0-9A-Fa-f]+|[0-9]+);/ {
           v=$6; sub(";","",v); n=$4; print t, n, v }' "$rfile" | grep -v '^styleable '
  done | while read -r type name value; do
    hex=$(printf '0x%08x' "$value")
    # aapt1 wants attr as type 1: anim (type 1) and attr (type 4) go in exchanged, and
    # SwapTypeIds exchanges them back after aapt.
    case "$hex" in 0x7f01*) hex=0x7f04${hex#0x7f01} ;; 0x7f04*) hex=0x7f01${hex#0x7f04} ;; esac
    resname=$name
    case "$type" in
      layout|drawable|anim|font|menu|raw|xml|mipmap|navigation)
        ls src/main/res/"$type"*/"$name".* >/dev/null 2>&1 || continue ;;
      id)
        grep -rqsE "@\+id/$name\"|type=\"id\" name=\"$name\"" src/main/res || continue ;;
      style)
        resname=$(grep -rhosE "<style name=\"[^\"]+\"" src/main/res/values* | sed 's/<style name="//;s/"$//' \
          | awk -v n="$name" '{u=$0; gsub(/\./,"_",u); if (u==n) {print; exit}}')
        [ -n "$resname" ] || continue ;;
      attr|dimen)
        grep -rqsE "<(dimen|attr|item)[^>]* name=\"$name\"" src/main/res/values* $T/aar-res/drawerlayout-*/values* || continue ;;
      *)
        grep -rqsE "<[a-z-]+[^>]* name=\"$name\"" src/main/res/values* || continue ;;
    esac
    echo "    <public type=\"$type\" name=\"$resname\" id=\"$hex\"/>"
  done
  echo '</resources>'
} > $GEN/public.xml
# aapt1 checks public.xml before it reads the layouts' @+id declarations: declare those ids here.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  sed -n 's#.*<public type="id" name="\([^"]*\)".*#    <item type="id" name="\1"/>#p' $GEN/public.xml
  echo '</resources>'
} > $GEN/ids.xml

rm -rf $T/generated-sources/aapt $T/aapt-r
mkdir -p $T/generated-sources/aapt $T/aapt-r $T/assets
extra=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S $T/generated-res -S src/main/res "${RES_ARGS[@]}" \
  -A $T/assets --extra-packages "$extra" \
  -J $T/aapt-r -F $T/resources.ap_
java build/SwapTypeIds.java $T/resources.ap_
find $T/aapt-r -name R.java -exec sed -i -e 's/0x7f01/0x7fXX/g' -e 's/0x7f04/0x7f01/g' -e 's/0x7fXX/0x7f04/g' {} +
# The app's and drawerlayout's R classes are first-commit files: keep aapt's copies out.
rm -f $T/aapt-r/com/taldedex/pos/R.java $T/aapt-r/androidx/drawerlayout/R.java
cp -r $T/aapt-r/. $T/generated-sources/aapt/

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.taldedex.pos
EOF
