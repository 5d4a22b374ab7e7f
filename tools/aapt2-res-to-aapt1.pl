#!/usr/bin/perl
# Rewrites aapt2-era resource syntax in the given AAR res folders (in place) into what Debian's aapt1 accepts:
# <id name=../> items, <macro> values inlined where @macro/.. is used, format= dropped from re-declared android:
# attrs, percent dimens as fraction items, forward @id/ references as @+id/ outside values folders, and
# <overlayable> blocks removed.
use strict;
use warnings;
use File::Find;

my @dirs = @ARGV;
my (@files, %macro);
find(sub { push @files, $File::Find::name if /\.xml$/ && -f $_ }, grep { -d } @dirs);
sub slurp { local $/; open my $f, '<', $_[0] or die "$_[0]: $!"; my $s = <$f>; close $f; $s }
for my $f (@files) {
    next unless $f =~ m{/values[^/]*/};
    my $s = slurp($f);
    while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 }
}
for (1 .. 5) { for my $k (keys %macro) { $macro{$k} =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge } }
my $n = 0;
for my $f (@files) {
    my $s = slurp($f);
    my $o = $s;
    my $values = $f =~ m{/values[^/]*/};
    if ($values) {
        $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}gs;
        $s =~ s{<overlayable\b.*?</overlayable>\s*}{}gs;
        $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        $s =~ s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        $s =~ s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
        $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>}{<item type="dimen" name="$1" format="fraction">$2</item>}g;
    } else {
        $s =~ s{="\@id/}{="\@+id/}g;
    }
    $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
    if ($s ne $o) { open my $w, '>', $f or die; print $w $s; close $w; $n++ }
}
print "aapt2-res-to-aapt1: rewrote $n files, " . scalar(keys %macro) . " macros\n";
