#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aars/{main,test}/<groupId>.<artifactId>-<version>.aar. 1) unpacks them, puts each AAR's classes.jar (+ libs/*.jar)
# into target/classes (main) or target/test-classes (test), 2) runs aapt over the app
# res + every AAR res dir, writing R.java (app + library packages) and target/resources.ap_.
set -euo pipefail
BASE=${1:-.}; T=${2:-$BASE/target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for a in "$T"/aars/$kind/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
    # AARs built by AAPT2 use syntax aapt 1 rejects: <id name=".."/> and
    # <attr format=".." name="android:x"/> inside declare-styleable. Rewrite them.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt 1 does not see an id used (@id/x) before the layout line that creates it (@+id/x)
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  for j in "$T"/aars/$kind/*/classes.jar "$T"/aars/$kind/*/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
done
res=(-S "$BASE/src/main/res"); pkgs=()
for d in "$T"/aars/main/*/; do
  d=${d%/}
  # the pre-AndroidX support libraries are there for their classes only (their res clash with androidx's)
  case $(basename "$d") in com.android.support.*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
# the libraries' assets too (libphonenumber reads its metadata from them)
for d in "$T"/aars/main/*/assets; do [ -d "$d" ] && assets+=(-A "$d"); done
pkgs+=(com.atinternet.tracker com.galtador.idv.sdk.doc)
extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${res[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
set +x
# 3) the stand-in for libidp-shared (stubs/native/idp_shared.c: the IdP SDK's closed native library,
# every export refuses), built for this machine's arch (arm64 or x86-64); JNA finds it through jna.library.path.
mkdir -p "$T/native"
${CC:-cc} -std=gnu11 -shared -fPIC -O2 -o "$T/native/libidp-shared.so" "$BASE/stubs/native/idp_shared.c"
