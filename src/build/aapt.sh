#!/bin/bash
# Runs aapt (v1) over the app's res and every unpacked aar's res.
# Writes R.java for the app package and for every library package (same ids),
# and the binary resources apk that Robolectric loads (android_resource_apk).
# Usage: aapt.sh <basedir> <build-dir>
set -euo pipefail
BASE="$1"; OUT="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
# unzip each aar into its own folder
unpack() { # <dir of .aar files> <dest>
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
  done
}
unpack "$OUT/aar-files" "$OUT/aars"
unpack "$OUT/test-aar-files" "$OUT/test-aars"
# aapt v1 compatibility fixes for aapt2-era library values:
#  <id name="x"/>                         -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/>  -> <attr name="android:x"/>  (redefining a framework attr's format)
for f in "$OUT"/aars/*/res/values*/*.xml; do
  [ -e "$f" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    "$f"
done
GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in $(ls -d "$OUT"/aars/*/ 2>/dev/null | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || { [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; }; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com\.selleria\.pigeonsounds$' | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/app-resources.ap_")
echo "${CMD[*]}" > "$OUT/aapt-command.txt"
# mvn -q hides Ant's exec output, so on failure print the errors to stderr for the pom's <fail> to show
if ! "${CMD[@]}" > "$OUT/aapt.log" 2>&1; then
  echo "aapt failed; command in $OUT/aapt-command.txt; first errors:" >&2
  grep -m 20 -i "error" "$OUT/aapt.log" >&2 || tail -20 "$OUT/aapt.log" >&2
  exit 1
fi
