#!/bin/bash
# Builds $T/resources.ap_ with Debian's aapt, keeping the numeric ids of the committed R.java.
set -e
cd "$(dirname "$0")"
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
M=src/main/AndroidManifest.xml
R=src/main/java/com/evdevex/gaodun/R.java
rm -rf $T/aapt && mkdir -p $T/aapt/res/values
aapt package -f -M $M -S src/main/res -I $FW -J $T/aapt --output-text-symbols $T/aapt
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  awk '
    FNR==NR { if ($0 ~ /public static final class/) t=$5; else if ($0 ~ /public static final int [A-Za-z0-9_]+ *= *0x/) { l=$0; sub(/.*final int /,"",l); gsub(/[ ;\t]/,"",l); split(l,p,"="); ids[t "/" p[1]]=p[2] }; next }
    $1=="int" { k=$2 "/" $3; if (k in ids) { if ($2=="id") print "  <item type=\"id\" name=\"" $3 "\"/>"; print "  <public type=\"" $2 "\" name=\"" $3 "\" id=\"" ids[k] "\"/>" } }
  ' $R $T/aapt/R.txt
  echo '</resources>'
} > $T/aapt/res/values/public.xml
mkdir -p src/main/assets
aapt package -f -M $M -S $T/aapt/res -S src/main/res --auto-add-overlay -I $FW -A src/main/assets -F $T/resources.ap_
