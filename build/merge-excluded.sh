#!/usr/bin/env bash
# git merge driver for build/excluded.txt, merged as a set of lines: a line stays when both sides
# keep it, or when one side adds it (a file taken back out); a line that one side drops goes.
# Set up with: git config merge.excluded.driver 'bash build/merge-excluded.sh %O %A %B'
set -eu
base=$1 ours=$2 theirs=$3
lines() { grep -v '^#' "$1" | sort -u; }
{
    grep '^#' "$ours" || true
    {
        comm -12 <(lines "$ours") <(lines "$theirs")
        comm -23 <(lines "$ours") <(lines "$base")
        comm -23 <(lines "$theirs") <(lines "$base")
    } | sort -u
} > "$ours.merged"
mv "$ours.merged" "$ours"
