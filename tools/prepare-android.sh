#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin has copied
# every AAR to target/aar-files/ (plexus-archiver has no 'aar' unarchiver, so unpack-dependencies fails).
#  0. unzips every AAR into target/aars/<groupId>.<artifactId>-<version>/;
#  1. copies the classes of every AAR (classes.jar, libs/*.jar) into target/classes, so that kotlinc, javac and
#     surefire see them (Maven never puts an .aar on a class path);
#  2. runs Debian's aapt over the app's res/ plus every AAR's res/ -> target/resources.ap_ and R.java for the app
#     package and for every AAR package (--extra-packages), into target/generated-sources/aapt.
# usage: prepare-android.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1; TGT=$2
AARS=$TGT/aars
CLASSES=$TGT/classes
GEN=$TGT/generated-sources/aapt
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$CLASSES" "$GEN" "$AARS"

# up to date? (nothing under res/, assets/, the manifest, the AARs or these tools newer than the .ap_)
if [ -f "$TGT/resources.ap_" ] && [ -f "$CLASSES/.aar-classes-done" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" \
     "$BASE/src/main/AndroidManifest.xml" "$TGT/aar-files" "$BASE/tools" -newer "$TGT/resources.ap_" -print -quit 2>/dev/null)" ]; then
  echo "android resources up to date"; exit 0
fi

# unzip each target/aar-files/<groupId>.<artifactId>-<version>.aar (copied by maven-dependency-plugin) once
for f in "$TGT"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done

# aapt2-only syntax and API>29 framework references out of the AARs' res/ (see the script's header)
python3 "$BASE/tools/fix_aar_res.py" "$FRAMEWORK" "$AARS"/*/

RES=(); PKGS=()
for d in "$AARS"/*/; do
  for j in "${d}classes.jar" "${d}"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi
  done
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then RES+=(-S "${d}res"); fi
  if [ -f "${d}AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
rm -rf "$CLASSES/module-info.class" "$CLASSES/META-INF/versions" "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA
# the code also imports R from these packages of its own
PKGS+=(app.resources resources res app com.jivosite.sdk)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$TGT/resources.ap_"
# drop the javadoc from the R.java copies (one per package): it is most of their size and javac runs out of memory
# parsing it
find "$GEN" -name R.java -exec perl -0pi -e 's#^\s*/\*.*?\*/\n##gms' {} +
touch "$CLASSES/.aar-classes-done"
# R's ids are constants that javac copies into the classes using them (the id holders): with new ids, the Java
# sources of main and test compile again even where they did not change
rm -rf "$TGT/maven-status/maven-compiler-plugin/compile/java-compile" "$TGT/maven-status/maven-compiler-plugin/testCompile"
