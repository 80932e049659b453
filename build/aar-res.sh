#!/bin/bash
# Run by Maven (exec, generate-sources) in ${basedir}: bash build/aar-res.sh <android-all.jar>
# Input: target/aar.txt from dependency:build-classpath (every AAR, transitive ones too, in the order
# of the pom = resource overlay priority). Needs aapt, android-framework-res, unzip, perl (Debian).
#  1. unzips each AAR into target/aar/<name>/, its classes.jar and libs/*.jar into target/classes
#  2. rewrites AAPT2-era library XML for aapt v1 (<macro>, <id/>, N% dimens, format= on android: attrs,
#     ids used before any @+id) and builds target/aar/fwx.apk: the public android attrs/colours of the
#     android-all SDK that the API-29 framework-res.apk lacks (android:lStar, system_* colours), at their ids
#  3. aapt v1 links app + library res: target/app.ap_, target/R.txt, app R.java; then one R.java per
#     library package with the fields of that library's R.txt and the app's ids
#  4. writes Robolectric's com/android/tools/test_config.properties into target/test-classes
set -euo pipefail
T=$PWD/target; A=$T/aar; G=$T/generated-sources/r; FW=/usr/share/android-framework-res/framework-res.apk; AA=$1
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
FIX='BEGIN { for (glob("$ENV{RES}/values*/*.xml")) { open my $h, "<", $_; local $/; my $t = <$h>;
         $m{$1} = $2 while $t =~ m{<macro name="([^"]+)">\s*([^<]*?)\s*</macro>}g } }
  s{<macro name="[^"]+">[^<]*</macro>}{}g; s{\@macro/([\w.]+)}{$m{$1} // die "macro $1"}ge;
  s{<id (name="[^"]+")\s*/>}{<item type="id" $1/>}g; s{ format="[^"]*"}{} if /<attr\b[^>]*name="android:/;
  s{<dimen (name="[^"]+")>([-\d.]+%p?)</dimen>}{<item $1 type="dimen" format="fraction">$2</item>}g;'
mkdir -p "$A" "$T/classes" "$G" "$T/test-classes/com/android/tools"
if [ ! -f "$A/fwx.apk" ]; then
  mkdir -p "$A/fwx/res/values"; echo '<manifest package="android"/>' > "$A/fwx/AndroidManifest.xml"
  aapt d resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$A/fwx/fw.txt"
  javap -constants -cp "$AA" 'android.R$attr' 'android.R$color' | awk '/^public final class/ {t = substr($4, index($4, "$") + 1)}
    / static final int .* = / {v = $7; sub(";", "", v); print t "/" $5, v}' | sort > "$A/fwx/sdk.txt"
  join -v1 "$A/fwx/sdk.txt" "$A/fwx/fw.txt" | awk 'BEGIN {print "<resources>"} END {print "</resources>"}
    {split($1, n, "/"); printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", n[1], n[2], $2
     if (n[1] == "attr") printf "<attr name=\"%s\" format=\"reference|color|boolean|integer|float|dimension|fraction|string\"/>\n", n[2]
     else printf "<color name=\"%s\">#000</color>\n", n[2]}' > "$A/fwx/res/values/values.xml"
  aapt package -f -x -M "$A/fwx/AndroidManifest.xml" -S "$A/fwx/res" -F "$A/fwx.apk"
fi
S=(-S src/main/res); L=()
for a in $(tr ':' ' ' < "$T/aar.txt"); do
  d=$A/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do   # a module-info.class would make javac compile a module
      if [ -f "$j" ]; then unzip -qo "$j" -x '*module-info.class' -d "$T/classes" 2> /dev/null || [ $? = 11 ] || [ "$(stat -c %s "$j")" = 22 ]; fi; done   # 11: only module-info; 22 bytes: an empty jar (exit 1)
    if [ -d "$d/res" ]; then
      mkdir -p "$d/res/values"; [ ! -f "$d/R.txt" ] || awk 'BEGIN {print "<resources>"} $2 == "id" {print "<item type=\"id\" name=\"" $3 "\"/>"}
        END {print "</resources>"}' "$d/R.txt" > "$d/res/values/aapt1-ids.xml"
      find "$d/res" -name '*.xml' -print0 | RES=$d/res xargs -0 -r perl -pi -e "$FIX"
    fi
  fi
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && L+=("$d")
done
[ -d src/main/assets ] && S+=(-A src/main/assets)   # aapt v1 takes one -A; no AAR here has assets/
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$A/fwx.apk" -I "$FW" "${S[@]}" \
  -J "$G" --output-text-symbols "$T" -F "$T/app.ap_" 2> >(grep -v '^ResourceType W' >&2)
APP=$(pkg src/main/AndroidManifest.xml)
for d in "${L[@]}"; do p=$(pkg "$d/AndroidManifest.xml"); { [ "$p" = "$APP" ] || [ -f "src/main/java/${p//.//}/R.java" ]; } && continue   # app, or an R.java the first commit holds
  mkdir -p "$G/${p//.//}"; awk -v p="$p" 'NR == FNR {k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next}
    ($2 " " $3) in v {f[$2] = f[$2] "    public static final " $1 " " $3 " = " v[$2 " " $3] ";\n"}
    END {print "package " p ";\npublic final class R {"; for (t in f) print "  public static final class " t " {\n" f[t] "  }"; print "}"}' \
    "$T/R.txt" "$d/R.txt" > "$G/${p//.//}/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP
P
