#!/usr/bin/env bash
# Android part of the Maven build (pom.xml runs it in generate-sources; $1 = target dir):
#  - unpacks each AAR (target/aar/*.aar) and puts its classes (classes.jar, libs/*.jar) on the
#    compile classpath by unzipping them into target/classes;
#  - links src/main/res with the AARs' res/ through Debian's aapt into the app's R class, the
#    libraries' R classes and the resource APK that Robolectric loads (target/resources.ap_).
set -euo pipefail
target=${1:-target}
cd "$(dirname "$0")/.."
classes="$target/classes"
mkdir -p "$classes" "$target/generated-sources/r"

# Each AAR once (its folder's .unzipped marks it done), so AARs added later are picked up too.
for file in "$target"/aar/*.aar; do
  aar="${file%.aar}/"
  [ -f "$aar.unzipped" ] && continue
  unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
    # Kotlin finds a library's top-level functions (core-ktx's extensions) by its module file.
    [ -f "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
  done
  touch "$aar.unzipped"
done

res=(-S src/main/res)
packages=()
for aar in "$target"/aar/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ] && [ -f "$aar/R.txt" ] && [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
