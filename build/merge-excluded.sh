#!/usr/bin/env bash
# git merge driver for build/excluded.txt: a file that either side has taken into the build stays in.
# Set up with: git config merge.excluded.driver 'bash build/merge-excluded.sh %O %A %B'
set -eu
base=$1 ours=$2 theirs=$3
{ grep '^#' "$ours" || true; comm -12 <(grep -v '^#' "$ours" | sort) <(grep -v '^#' "$theirs" | sort); } > "$ours.merged"
mv "$ours.merged" "$ours"
