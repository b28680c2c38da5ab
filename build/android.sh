#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin in generate-sources).
# 0. link the sources that the build compiles (all of src/main/java but build/left-out.txt) into target/included-src
# 1. unpack each AAR copied by dependency:copy-dependencies into target/aars/<name>/
# 2. put classes.jar (+ libs/*.jar) classes of main AARs into target/classes,
#    of test-only AARs into target/test-classes
# 3. aapt (v1, Debian): app res + AAR res -> target/resources.ap_ and R.java for the
#    app's packages and every AAR package (--extra-packages) in target/generated-sources/r
# Args: <basedir> <build dir>
set -euo pipefail
BASE="$1"; OUT="$2"
HERE="$(cd "$(dirname "$0")" && pwd)"
# The app's own packages that import R (com.lantato.core.barcode has a checked-in R.java)
APP_PACKAGES="com.lantato.data:com.lantato:com.lantato.core:com.lantato.core.docview"
# aapt -I: Debian's Android 10 (API 29) framework (apt package android-framework-res).
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk; FW_API=29
GEN="$OUT/generated-sources/r"

mkdir -p "$OUT/included-src"
python3 "$HERE/select_sources.py" "$BASE" "$OUT/included-src"

ATTRS="$OUT/framework-attrs.txt"
[ -s "$ATTRS" ] || aapt dump resources "$FRAMEWORK" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' | sed 's#.*attr/##' | sort -u > "$ATTRS"

xzip() { # xzip <zip> <dest> [patterns...]
  local z="$1" d="$2"; shift 2; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d" 2>/dev/null || [ $? -eq 11 ]
  else (cd "$d" && jar xf "$z" "$@"); fi
}
unpack() { # unpack <copied-aar-dir> <aars-dir> <classes-dir>
  local src="$1" dst="$2" cls="$3"
  [ -d "$src" ] || return 0
  local fresh=0; [ -d "$cls" ] || fresh=1  # classes dir gone (mvn clean): unpack every AAR again
  for a in "$src"/*.aar; do
    [ -e "$a" ] || continue
    local n; n=$(basename "$a" .aar); local d="$dst/$n"
    if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ] || [ $fresh = 1 ]; then
      rm -rf "$d"; xzip "$a" "$d"
      [ -d "$d/res" ] && python3 "$HERE/sanitize_res.py" "$d/res" "$ATTRS" "$FW_API"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        xzip "$j" "$cls" -x 'META-INF/*'
        # Kotlin finds top-level functions (ktx extensions) through META-INF/*.kotlin_module: keep each under its own name
        rm -rf "$d/km"; xzip "$j" "$d/km" 'META-INF/*.kotlin_module'
        for m in "$d"/km/META-INF/*.kotlin_module; do [ -f "$m" ] && mkdir -p "$cls/META-INF" && cp "$m" "$cls/META-INF/$n-$(basename "$m")"; done
      done
      touch "$d/.done"
    fi
  done
}
# kotlinc plugins are published for the shaded embeddable compiler; kotlin-maven-plugin runs the unshaded one
KP="$OUT/kotlin-plugins"; mkdir -p "$KP/unshaded"
for j in kotlin-android-extensions kotlin-parcelize-compiler; do
  if [ ! -f "$KP/unshaded/$j.jar" ] || [ "$KP/$j.jar" -nt "$KP/unshaded/$j.jar" ]; then
    java -cp "$KP/asm.jar:$KP/asm-commons.jar" "$HERE/Relocate.java" "$KP/$j.jar" "$KP/unshaded/$j.jar"
  fi
done

unpack "$OUT/aar-files/main" "$OUT/aars" "$OUT/classes"
unpack "$OUT/aar-files/test" "$OUT/test-aars" "$OUT/test-classes"

rm -rf "$GEN.new.$$"; mkdir -p "$GEN.new.$$"
res_args=(-S "$BASE/src/main/res")
pkgs=("$APP_PACKAGES")
for d in "$OUT"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" -A "$BASE/src/main/assets" \
  "${res_args[@]}" -J "$GEN.new.$$" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
# swap in the new R at once (a type check may be reading the old one)
rm -rf "$GEN.old.$$"; [ -d "$GEN" ] && mv "$GEN" "$GEN.old.$$"; mv "$GEN.new.$$" "$GEN"; rm -rf "$GEN.old.$$"
