#!/bin/bash
# Builds the app and starts it under Robolectric through its launcher intent (see RunApp.java).
# Usage: ./start.sh ["step;step;..." | steps-file]   (SDK_INT=28 ./start.sh ... plays Android 9;
# BULLETIN=notice|update|force ./start.sh ... sets the bulletin that the stand-in server holds;
# HOLD=REGEX ./start.sh ... holds the server's answers to the paths that match, as a slow network;
# FAIL=REGEX ./start.sh ... has the server refuse the paths that match with a 403;
# NETWORK=mobile ./start.sh ... puts the phone on mobile data instead of Wi-Fi)
# Steps: tap:ID_OR_TEXT[#N] longtap:ID_OR_TEXT[#N] type:ID=TEXT rate:ID=N ime:ID menu:ID_OR_TITLE up swipe:ID share:TEXT clip:TEXT open notify:ACTION back wait:MS web:URL login:USERNAME=PASSWORD
set -e
cd "$(dirname "$0")"
rm -rf run-output
if [ -f "${1:-}" ]; then steps=(-Dsteps.file="$(realpath "$1")"); else steps=(-Dsteps="${1:-}"); fi
mvn -q -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "${steps[@]}" -Dsdk.int="${SDK_INT:-}" -Dvideosaver.bulletin="${BULLETIN:-}" -Dvideosaver.held="${HOLD:-}" -Dvideosaver.refused="${FAIL:-}" -Dnetwork="${NETWORK:-}"
echo "Screens: run-output/screen.txt; screenshots: run-output/*.png"
