#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes
# and makes R for the app, for louis.baseapplication and for each AAR with Debian's aapt.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/generated-sources/r
res=() packages=louis.baseapplication
for aar in $t/aar/*.aar; do
	dir=$t/unpacked/$(basename "$aar" .aar)
	mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
	[ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d $t/classes
	[ ! -d "$dir/res" ] || res+=(-S "$dir/res")
	packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
rm -rf $t/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	-J $t/generated-sources/r -F $t/res.ap_ --extra-packages "$packages"
