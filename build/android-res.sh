# Unpacks the AARs and runs Debian's aapt over the app's and the AARs' resources: writes R for every
# package and the resource package that Robolectric loads.
# args: TARGET_DIR MANIFEST APP_RES FRAMEWORK_RES_APK EXTRA_PKGS(colon-separated, may be empty)
set -euo pipefail
target=$1 manifest=$2 app_res=$3 framework=$4 extra=${5:-}
unpack() { # $1 = dir of *.aar, $2 = out dir; one sub-folder per AAR, redone only when the AAR is newer
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    local d="$2/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
      # aapt v1 rejects the short <id name=".."/> form
      [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + || true
    fi
  done
}
unpack "$target/aar-files" "$target/aar"; unpack "$target/aar-test-files" "$target/aar-test"
res_args=(-S "$app_res"); pkgs=(); [ -n "$extra" ] && pkgs+=(${extra//:/ })
for d in "$target"/aar/*/; do d=${d%/}
  [ ! -d "$d/res" ] || res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
done
extra_pkgs=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rdir="$target/generated-sources/r"; rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" -I "$framework" \
  -J "$rdir" --extra-packages "$extra_pkgs" -F "$target/resources.ap_"
