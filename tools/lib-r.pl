#!/usr/bin/perl
# Writes a small R.java for each library package: only the symbols in that AAR's R.txt, with the ids of the
# app's R.txt (the ids aapt gave them in the app's resource table).
# usage: lib-r.pl APP_R_TXT OUT_DIR APP_PACKAGE (package=R.txt)...
use strict;
use warnings;
use File::Path qw(make_path);

my ($app_r, $out, $app_pkg, @libs) = @ARGV;
my %app;
open my $fh, '<', $app_r or die "$app_r: $!";
while (<$fh>) { chomp; my ($jt, $type, $name, $val) = split / /, $_, 4; $app{"$type $name"} = [$jt, $val] }
close $fh;
my %pkg;
for my $l (@libs) {
    my ($p, $txt) = split /=/, $l, 2;
    next if $p eq $app_pkg;
    open my $t, '<', $txt or die "$txt: $!";
    while (<$t>) { chomp; my (undef, $type, $name) = split / /, $_, 4; $pkg{$p}{$type}{$name} = 1 if $name }
    close $t;
}
my $count = 0;
for my $p (sort keys %pkg) {
    my $dir = "$out/" . join('/', split /\./, $p);
    make_path($dir);
    open my $w, '>', "$dir/R.java" or die;
    print $w "/* Resource ids of library $p, taken from the app's resource table. */\npackage $p;\n\npublic final class R {\n  private R() {}\n";
    for my $type (sort keys %{ $pkg{$p} }) {
        print $w "  public static final class $type {\n    private $type() {}\n";
        for my $name (sort keys %{ $pkg{$p}{$type} }) {
            my $e = $app{"$type $name"} or next;
            my ($jt, $val) = @$e;
            print $w "    public static $jt $name = $val;\n";
        }
        print $w "  }\n";
    }
    print $w "}\n";
    close $w;
    $count++;
}
print "lib-r: $count library R classes\n";
