#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources) as: build-android.sh <basedir>
# 0. copies src/main/java and stubs/deviceprint to target/app-src, less the files named in
#    build-excludes.txt (the files that do not compile yet);
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
#    and puts their classes.jar (+ libs/*.jar) into target/classes or target/test-classes;
# 2. works around what API-29 framework-res lacks (android:lStar, -v31 resources);
# 3. aapt2: compiles every res dir, then links R.java for the app + library packages and a binary
#    resource apk, pinning the ids of the R classes committed in the app's sources (--stable-ids),
#    and compiles the R classes into target/classes (skipped when no resource input changed);
# 4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
set -eu
BASE=$(cd "${1:-.}" && pwd)
SRC=$BASE/src/main/java
T=$BASE/target
AAPT2=${AAPT2:-aapt2}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=${APP_PKG:-com.example.ralranex}
MANIFEST=$BASE/src/main/AndroidManifest.xml
# packages whose R.java is committed in the app's sources: aapt2 must not generate these, and
# their ids are pinned with --stable-ids
COMMITTED_R=" androidx.recyclerview androidx.lifecycle.runtime androidx.compose.ui.viewbinding coil.base com.welrovex.deviceprint.lib.DevicePrint "

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found (apt-get install android-framework-res)" >&2; exit 1; }

# --- 0. the app's sources, less the excluded files ------------------------------------------
APPSRC=$T/app-src
rm -rf "$APPSRC"; mkdir -p "$APPSRC"
cp -a "$SRC/." "$APPSRC/"
[ -d "$BASE/stubs/deviceprint" ] && cp -a "$BASE/stubs/deviceprint/." "$APPSRC/"
if [ -f "$BASE/build-excludes.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/build-excludes.txt" | while read -r pat; do
    [ -n "$pat" ] || continue
    ( cd "$APPSRC" && for f in $pat; do [ -e "$f" ] && rm -rf "$f"; done ) || true
  done
fi

# --- 1. unpack AARs, merge their classes --------------------------------------------------
unpack() { # $1 = main|test, $2 = class output dir
  local kind=$1 out=$2 f n d j
  mkdir -p "$out" "$T/aar/$kind"
  for f in "$T/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aar/$kind/$n
    [ -f "$d/.done" ] && [ "$d/.done" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # exit code 11 = "an excluded name was not in the jar": fine
      unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
        'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
    done
    touch "$d/.done"
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

# --- 2. make the AARs' res linkable against API 29 framework-res ----------------------------
# aapt2 itself accepts <id name=".."/>, <attr format=".." name="android:x"/> in styleables,
# <dimen>30%</dimen>, @id before @+id across libraries and <aapt:attr>; only these remain:
# (c) android:lStar (API 31; core >= 1.7, material >= 1.9) is not in API 29 framework-res
#     ("resource android:attr/lStar not found"): declare a private float attr in its place,
#     rename the R field back after linking (below), strip android:lStar="..." from selectors.
{ grep -rlE --include='*.xml' 'android:lStar' "$T"/aar/main/*/res 2>/dev/null || true; } |
  xargs -r sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="lStarApi31" format="float"/>#g;
                     s#[[:space:]]android:lStar="[^"]*"##g'
# (e) res dirs qualified -v30 and up (material >= 1.5: values-v31, color-v31) link against
#     API 31 framework resources (@android:color/system_neutral1_1000...): drop them; at run time
#     the unqualified resources are used instead (Material You dynamic colours are lost).
find "$T"/aar/main/*/res -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
  -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} + 2>/dev/null || true

# --- 3. aapt2 -------------------------------------------------------------------------------
A2=$T/aapt2; GENRES=$T/generated-res
RDIR=$T/generated-sources/r
# skip aapt2 and the R compile when no input changed since the last run
hash=$( { for d in "$BASE/src/main/res" "$BASE/src/test/res" "$BASE/src/main/assets"; do
            [ -d "$d" ] && find "$d" -type f -print0 | sort -z | xargs -0 -r sha1sum; done
          sha1sum "$MANIFEST" "${BASH_SOURCE[0]}"; ls "$T"/aar/main; find "$SRC" -name R.java -print0 | sort -z | xargs -0 sha1sum; } | sha1sum | cut -d' ' -f1 )
if [ -f "$A2/inputs.sha1" ] && [ "$(cat "$A2/inputs.sha1")" = "$hash" ] && [ -f "$T/resources.ap_" ] &&
   [ -f "$T/classes/com/example/ralranex/R.class" ]; then
  echo "android resources unchanged: aapt2 skipped"
  SKIP_AAPT=1
fi
if [ -z "${SKIP_AAPT:-}" ]; then
rm -rf "$A2" "$GENRES"; mkdir -p "$A2/compiled" "$GENRES/values"

# 3a. stable ids from the committed R classes (all non-styleable int fields; decimal or hex)
STABLE=$A2/stable-ids.txt
rfiles=()
for p in $COMMITTED_R; do
  f=$SRC/${p//.//}/R.java
  if [ -f "$f" ]; then rfiles+=("$f"); else echo "warning: committed R not found: $f" >&2; fi
done
if [ ${#rfiles[@]} -gt 0 ]; then
  awk '
    /(^|[ \t])class[ \t]+[A-Za-z_][A-Za-z0-9_]*/ {
      for (i = 1; i < NF; i++) if ($i == "class") { t = $(i + 1); sub(/[^A-Za-z0-9_].*/, "", t) } }
    t != "" && t != "styleable" && /[ \t]int[ \t]+[A-Za-z_][A-Za-z0-9_]*[ \t]*=[ \t]*(0[xX][0-9a-fA-F]+|[0-9]+)[ \t]*;/ {
      s = $0; sub(/^.*[ \t]int[ \t]+/, "", s); n = s; sub(/[ \t]*=.*/, "", n)
      v = s; sub(/^[^=]*=[ \t]*/, "", v); sub(/[ \t]*;.*/, "", v); print t, n, v }' "${rfiles[@]}" |
  while read -r t n v; do printf '%s:%s/%s = 0x%08x\n' "$APP_PKG" "$t" "$n" "$v"; done | sort -u > "$STABLE"
else
  : > "$STABLE"
fi
dup=$(sed 's/ = .*//' "$STABLE" | uniq -d)
[ -z "$dup" ] || { echo "committed R classes disagree on: $dup" >&2; exit 1; }
dup=$(sed 's/.* = //' "$STABLE" | sort | uniq -d)
[ -z "$dup" ] || { echo "committed R classes give one id to two names: $dup" >&2; exit 1; }

# 3b. a pinned id whose resource no input defines stays a hole in the apk (and a type with only
#     such entries gets another type id). Declare them: every committed id (harmless if also
#     declared elsewhere), and strings not defined anywhere (the DevicePrint SDK's res is not
#     available) as empty strings. Other types are only reported.
resdirs=()
[ -d "$BASE/src/main/res" ] && resdirs+=("$BASE/src/main/res")
[ -d "$BASE/src/test/res" ] && resdirs+=("$BASE/src/test/res")
for d in "$T"/aar/main/*/res; do [ -d "$d" ] && [ -n "$(ls -A "$d")" ] && resdirs+=("$d"); done
names=$A2/defined-names.txt
{ [ ${#resdirs[@]} -gt 0 ] && grep -rhoE --include='*.xml' 'name="[^"]+"' "${resdirs[@]}" 2>/dev/null |
    sed 's/name="\(.*\)"/\1/'; true; } | sort -u > "$names"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  sed -E 's#^[^:]*:([^/]*)/([^ ]*) = .*#\1 \2#' "$STABLE" | while read -r t n; do
    case $t in
      id) echo "  <item type=\"id\" name=\"$n\"/>" ;;
      *) grep -qxF "$n" "$names" && continue
         case $t in
           string) echo "  <string name=\"$n\"></string>" ;;
           *) echo "warning: $t/$n (committed R) is defined by no res dir; its id stays empty" >&2 ;;
         esac ;;
    esac
  done
  echo '</resources>'; } > "$GENRES/values/committed_r.xml"

# 3c. compile: app res first, then the generated declarations, then each AAR's res
comp() { "$AAPT2" compile --dir "$1" -o "$A2/compiled/$2.zip"; }
app_units=()
if [ -d "$BASE/src/main/res" ]; then comp "$BASE/src/main/res" 00-app-main; app_units+=(-R "$A2/compiled/00-app-main.zip"); fi
if [ -d "$BASE/src/test/res" ]; then comp "$BASE/src/test/res" 00-app-test; app_units=(-R "$A2/compiled/00-app-test.zip" "${app_units[@]}"); fi
comp "$GENRES" 01-generated
lib_units=("$A2/compiled/01-generated.zip")
pkgs=""
for d in "$T"/aar/main/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then comp "${d}res" "lib-$n"; lib_units+=("$A2/compiled/lib-$n.zip"); fi
  # a library needs its R only if it has resources (its R.txt is not empty)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$COMMITTED_R" in *" $p "*) continue ;; esac
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && case ":$pkgs:" in *":$p:"*) ;; *) pkgs=${pkgs:+$pkgs:}$p ;; esac
  fi
done

# 3d. link. Library units are plain inputs: aapt2 merges them and stops on a real conflict.
#     App res come last as overlays (-R: the last one wins), so they override libraries;
#     main res after test res, so main wins (as with aapt v1, where the first -S won).
rm -rf "$RDIR"; mkdir -p "$RDIR"
args=(link -I "$FW" --manifest "$MANIFEST" -o "$T/resources.ap_" --java "$RDIR"
      --auto-add-overlay --non-final-ids --stable-ids "$STABLE")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
[ -n "$pkgs" ] && args+=(--extra-packages "$pkgs")
args+=("${lib_units[@]}" "${app_units[@]}")
"$AAPT2" "${args[@]}"
# rename the lStar stand-in back to the field name androidx.core reads
grep -rl 'lStarApi31' "$RDIR" | xargs -r sed -i 's/ColorStateListItem_lStarApi31/ColorStateListItem_android_lStar/g'
# the R classes are plain Java: compile them once here, so that kotlinc and javac read classes, not 70 MB of source
mkdir -p "$T/classes"
find "$RDIR" -name R.java > "$A2/r-files.txt"
javac -J-Xmx3g -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$A2/r-files.txt"
echo "$hash" > "$A2/inputs.sha1"
fi

# --- 4. Robolectric test config (binary resources mode) -------------------------------------
CFG=$T/test-classes/com/android/tools
mkdir -p "$CFG"
{
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_merged_manifest=$MANIFEST"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
  echo "android_custom_package=$APP_PKG"
} > "$CFG/test_config.properties"
