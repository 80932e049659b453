#!/bin/bash
# How far the central cycle is: compiles src/main/java + src/pending/java + stubs together (kotlinc, then javac
# against its classes) and prints the number of errors per part. Runs beside a build: all output in a temp dir.
#   bash build/progress.sh            counts per part
#   bash build/progress.sh PATH...    also prints the errors of files under those paths
#   KEEP=DIR bash build/progress.sh   also keeps the compiled classes in DIR
# Needs one `mvn generate-sources` first (target/aar, target/aar.txt, the library R classes).
set -uo pipefail
cd "$(dirname "$0")/.."
T=$(mktemp -d); trap 'rm -rf "$T"' EXIT
R=${MAVEN_REPO:-$HOME/.m2/repository}; KV=2.4.21; A=target/aar; FW=/usr/share/android-framework-res/framework-res.apk
AA=$R/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
[ -f target/aar.txt ] && [ -f $A/fwx.apk ] || mvn -q generate-sources > /dev/null
if [ ! -f target/progress/cp.txt ]; then   # the AARs' classes and the jars, kept apart from target/classes
  mkdir -p target/progress/lib
  for j in $A/*/classes.jar $A/*/libs/*.jar; do unzip -qo "$j" -x '*module-info.class' -d target/progress/lib 2> /dev/null; done
  mvn -q dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=$T/cp > /dev/null
  echo "$PWD/target/progress/lib:$(tr ':' '\n' < $T/cp | grep -v '\.aar$' | paste -sd:):$AA" > target/progress/cp.txt
fi
CP=$(cat target/progress/cp.txt)
until for n in 1 2 3; do exec 9> target/progress/lock.$n; flock -n 9 && break 2; done; do sleep 5; done   # at most 3 runs at once
S=(-S src/main/res); for a in $(tr ':' ' ' < target/aar.txt); do d=$A/$(basename "$a" .aar); [ -d "$d/res" ] && S+=(-S "$d/res"); done
mkdir -p $T/r; aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $A/fwx.apk -I $FW \
  "${S[@]}" -J $T/r > $T/aapt.txt 2>&1 || { echo "aapt failed:"; grep -v '^ResourceType W\|nothing matches overlay\|no default translation' $T/aapt.txt | head -30; }
find target/generated-sources/r -name R.java ! -path '*/com/eldetec/digikhata/*' > $T/rs; find $T/r -name R.java >> $T/rs
ROOTS=(src/main/java src/pending/java stubs src/pending/stubs); ROOTS=($(for r in "${ROOTS[@]}"; do [ -d $r ] && echo $r; done))
find "${ROOTS[@]}" -name '*.java' > $T/j; find "${ROOTS[@]}" -name '*.kt' > $T/k
KC=$R/org/jetbrains/kotlin; KCP=$KC/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar:$KC/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar
KCP=$KCP:$KC/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$KC/kotlin-daemon-embeddable/$KV/kotlin-daemon-embeddable-$KV.jar
KCP=$KCP:$R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.11.0/kotlinx-coroutines-core-jvm-1.11.0.jar:$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/org/jetbrains/annotations/13.0/annotations-13.0.jar
mkdir -p $T/k.out $T/j.out
java -Xmx4g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xplugin=$KC/kotlin-parcelize-compiler/$KV/kotlin-parcelize-compiler-$KV.jar -cp "$CP" -d $T/k.out \
  $(cat $T/k $T/j $T/rs) > $T/kerr 2>&1 || grep -q ': error' $T/kerr || { echo "kotlinc failed:"; tail -5 $T/kerr; }
cp $T/kerr $T/kerr2; : > $T/kbad
for i in 1 2 3 4 5 6 7 8; do   # again without the Kotlin files that failed, so that javac sees the others
  grep -q ': error' $T/kerr2 || break
  grep -oE '^[^ :]+\.kt' $T/kerr2 | sort -u >> $T/kbad
  java -Xmx4g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
    -Xplugin=$KC/kotlin-parcelize-compiler/$KV/kotlin-parcelize-compiler-$KV.jar -cp "$CP" -d $T/k.out \
    $(grep -vxFf $T/kbad $T/k) $(cat $T/j $T/rs) > $T/kerr2 2>&1
done
javac -J-Xmx3g -nowarn -Xmaxerrs 1000000 -proc:none -encoding UTF-8 -d $T/j.out -cp "$CP:$T/k.out" @$T/rs @$T/j > $T/jerr 2>&1
# a part: the top-level SDK package, or the app's area (activity/<area>, or its other top folder)
cat $T/kerr $T/jerr | grep -E '^[^ :]+\.(java|kt):[0-9]+(:[0-9]+)?: error' | cut -d: -f1 > $T/errs
sed -E 's#^(src/main/java|src/pending/java|stubs|src/pending/stubs)/##; t a; :a; s#^com/eldetec/digikhata/(activity/[^/]+|[^/]+)/.*#dk/\1#; t; s#^(com|androidx)/([^/]+)/.*#\1/\2#; t; s#^([^/]+)/.*#\1#' $T/errs \
  | sort | uniq -c | sort -rn
echo "errors: $(wc -l < $T/errs) in $(sort -u $T/errs | wc -l) of $(cat $T/j $T/k | wc -l) files (kotlin $(grep -c '\.kt$' $T/errs))"
cp $T/kerr $T/jerr target/progress/ 2> /dev/null
[ -z "${KEEP:-}" ] || { mkdir -p "$KEEP"; cp -r $T/k.out/. $T/j.out/. "$KEEP"/; }   # KEEP=DIR: keep the classes
for p in "$@"; do grep -h -A2 -E "^$p[^ :]*\.(java|kt):[0-9]+" $T/kerr $T/jerr; done
