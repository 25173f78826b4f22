#!/usr/bin/env bash
# Build step for Maven (antrun, generate-sources). Maven puts no AAR on a class path, so this unpacks
# each AAR that copy-dependencies left in TARGET/aar: its classes go into TARGET/classes (test-only
# androidx.test AARs into TARGET/test-classes). Then aapt links the app's resources with the
# libraries' ones, writing the R classes (the app's and each library's) and TARGET/resources.ap_.
set -euo pipefail
target=$1
res=() packages=()
for aar in $(cd "$target/aar" && find . -name '*.aar' | sort); do
  dir="$target/aar-unpacked/${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$target/aar/$aar")
  case $aar in
    ./androidx/test/*) out="$target/test-classes" ;;
    *) out="$target/classes" ;;
  esac
  mkdir -p "$out"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$out" && jar xf "$jar"); fi
  done
  [ "$out" = "$target/classes" ] || continue
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"
