#!/usr/bin/env bash
# Does what the Android build would do before javac, with Debian's aapt v1:
# unpacks each AAR that target/aar holds, patches the library resource XML that aapt v1 can't read,
# jetifies the jars still compiled against the support library, puts the AARs' classes into
# target/classes, and runs aapt for R.java (final ids; app and every library package) and the
# resource apk that Robolectric reads.
# Usage: build-res.sh <project dir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1 target=$2 framework=$3
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "build-res.sh: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
tools=$target/tools
mkdir -p "$target/classes" "$target/generated-sources/r"

fresh=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  [ -f "$dir/.unpacked" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -d "$dir/res" ]; then
    # aapt2-only <id name=".."/> in values; android: attrs redeclared with a format; forward @id references
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  fresh+=("$dir")
done

if [ ${#fresh[@]} -gt 0 ]; then
  jars=()
  for dir in "${fresh[@]}"; do
    [ -f "$dir/classes.jar" ] && jars+=("$dir/classes.jar")
    if [ -d "$dir/libs" ]; then for j in "$dir"/libs/*.jar; do jars+=("$j"); done; fi
  done
  java -cp "$(ls "$tools"/*.jar | tr '\n' :)" "$base/tools/Jetify.java" "$tools"/jetifier-core-*.jar "${jars[@]}"
  for j in "${jars[@]}"; do (cd "$target/classes" && jar xf "$j"); done
  rm -rf "$target/classes/META-INF"
  for dir in "${fresh[@]}"; do touch "$dir/.unpacked"; done
fi

apk=$target/resources.ap_
if [ -f "$apk" ] && [ ${#fresh[@]} -eq 0 ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$apk" -print -quit)" ]; then
  exit 0
fi
res=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/material-*/ "$target"/aar/appcompat-[0-9]*/ "$target"/aar/*/; do
  dir=${dir%/}
  case " ${res[*]} " in *" $dir/res "*) continue ;; esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -F "$apk"
